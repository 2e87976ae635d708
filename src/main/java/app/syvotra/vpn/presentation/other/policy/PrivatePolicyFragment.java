/*
 * Hosts a screen with no view setup of its own: it supplies a layout resource, has its presenter
 * injected through the PresenterInjector, hands that presenter to the base MVP fragment and acts
 * as its own LoadingErrorView.
 */
package app.syvotra.vpn.presentation.other.policy;

import app.syvotra.vpn.common.base.BasePresenter;
import app.ui.base.BaseMvpFragment;
import app.ui.base.LoadingErrorView;
import app.di.presenter.PresenterInjector;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PrivatePolicyFragment extends BaseMvpFragment<LoadingErrorView, PrivatePolicyPresenter> implements LoadingErrorView {
    @Inject
    public PrivatePolicyPresenter presenter;

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public int getLayoutId() {
        return 2131558455;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "appComponent");
        appComponent.injectPrivatePolicy(this);
    }

    @Override
    public BasePresenter<LoadingErrorView> createPresenter() {
        // Relies on injectComponent having run first; an unset presenter field ends in
        // UninitializedPropertyAccessException rather than a null return.
        PrivatePolicyPresenter privatePolicyPresenter = this.presenter;
        if (privatePolicyPresenter != null) {
            return privatePolicyPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public LoadingErrorView provideView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
