/*
 * Base fragment that wires a presenter to its view and inflates a fixed layout. onCreate first
 * lets the subclass pull dependencies from the app-wide PresenterInjector, then asks for the
 * presenter, gives it the view and registers it as a lifecycle observer, so the presenter follows
 * this fragment's lifecycle. View creation inflates getLayoutId, and onViewCreated then runs
 * setupViews before setupListeners. Network checks go through the host activity's monitor.
 */
package app.ui.base;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.syvotra.vpn.common.MyApp;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.presentation.other.NetworkErrorActivity;
import app.di.presenter.PresenterInjector;

import app.syvotra.vpn.common.utils.AppUtils;

public abstract class BaseMvpFragment<V extends LoadingErrorView, P extends BasePresenter<V>> extends Fragment implements LoadingErrorView {
    public final boolean hasNetwork() {
        FragmentActivity activity = getActivity();
        // A host that is not a BaseMvpActivity, or no host at all, counts as offline, so the
        // method returns false.
        BaseMvpActivity baseMvpActivity = (BaseMvpActivity) (!(activity instanceof BaseMvpActivity) ? null : activity);
        return baseMvpActivity != null ? AppUtils.hasInternet(baseMvpActivity.getComponent().getState()) : false;
    }

    public abstract void injectComponent(PresenterInjector presenterInjector);

    /**
     * Runs after injectComponent, so it can return a presenter built from the injected fields;
     * returning null skips the view and lifecycle wiring.
     */
    public abstract BasePresenter<V> createPresenter();

    public void onViewDestroyed() {
    }

    public void setupListeners() {
    }

    /**
     * Subclasses that cache looked-up views clear the cache here.
     */
    public void clearFindViewByIdCache() {
    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    public final void showNetworkError() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, NetworkErrorActivity.class);
            intent.setFlags(268468224);
            context.startActivity(intent);
        }
    }

    public abstract void setupViews();

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectComponent((PresenterInjector) MyApp.getInstance().component.getValue());
        BasePresenter<V> presenter = createPresenter();
        if (presenter != null) {
            // The view is assigned before the presenter is added as a lifecycle observer.
            presenter.view = provideView();
            getLifecycle().addObserver(presenter);
        }
    }

    public abstract V provideView();

    @Override // app.ui.base.LoadingErrorView
    public void showError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    }

    @Override // app.ui.base.LoadingErrorView
    public void showLoading(boolean loading) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Passing false applies the container's layout params without adding the view; the
        // fragment manager adds it later.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    public abstract int getLayoutId();

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Views are set up before listeners, so setupListeners can rely on whatever setupViews
        // prepared.
        setupViews();
        setupListeners();
    }
}
