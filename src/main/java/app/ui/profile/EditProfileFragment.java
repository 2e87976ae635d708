/*
 * Profile page of the main pager. Its three buttons post CHANGE_PASSWORD, PRIVACY_POLICY and LOGIN
 * for MainActivity to open over Main. The email text is filled from User's draft when the views
 * are set up and again on each onUserChanged. Selecting page 2 sets the status bar colour.
 */
package app.ui.profile;

import android.widget.TextView;

import app.di.presenter.PresenterInjector;
import app.syvotra.vpn.R;
import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.presentation.profile.EditProfilePresenter;
import app.syvotra.vpn.rx.pager.PageSelectionListener;
import app.ui.base.BaseMvpFragment;
import app.ui.navigation.Screen;

import app.syvotra.vpn.common.utils.AppUtils;

import javax.inject.Inject;

import vpn.client.core.presentation.profile.EditProfileView;

/**
 * The signed-in user's email, with links to Change password, Privacy policy and Login.
 */
public final class EditProfileFragment extends BaseMvpFragment<EditProfileView, EditProfilePresenter> implements EditProfileView, PageSelectionListener {
    @Inject
    public EditProfilePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void setupViews() {
        requireView().findViewById(R.id.btnChangePassword).setOnClickListener(v -> AppUtils.postEvent(this, Screen.CHANGE_PASSWORD));
        requireView().findViewById(R.id.btnPrivacyPolicy).setOnClickListener(v -> AppUtils.postEvent(this, Screen.PRIVACY_POLICY));
        requireView().findViewById(R.id.btnLogin).setOnClickListener(v -> AppUtils.postEvent(this, Screen.LOGIN));
        // A null draft leaves the email text as the layout sets it.
        User draft = User.Companion.getDraft();
        if (draft != null) {
            onUserChanged(draft);
        }
    }

    @Override
    public void onUserChanged(User user) {
        // A call with no view present drops the update; a later setupViews reads the draft again.
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tvEmail)).setText(user.getEmail());
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 2 is this page's index in MainFragment's pages array; a null getActivity() means
        // detached, so nothing changes.
        if (position == 2 && getActivity() != null) {
            AppUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark, false);
        }
    }

    @Override
    public void injectComponent(PresenterInjector appComponent) {
        appComponent.injectEditProfile(this);
    }

    @Override
    public BasePresenter<EditProfileView> createPresenter() {
        return presenter;
    }

    @Override
    public EditProfileView provideView() {
        return this;
    }
}
