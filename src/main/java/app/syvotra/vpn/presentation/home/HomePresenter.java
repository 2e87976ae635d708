package app.syvotra.vpn.presentation.home;

import android.content.Context;

import app.syvotra.vpn.common.base.BasePresenter;
import app.syvotra.vpn.common.utils.SyncType;
import app.syvotra.vpn.data.sync.FirestoreUserRepository;
import app.syvotra.vpn.domain.repository.UserRepository;
import app.ui.base.LoadingErrorView;

/**
 * Syncs this device's login info when the home screen is created.
 */
public final class HomePresenter extends BasePresenter<LoadingErrorView> {
    public Context context;
    public UserRepository repository;

    @Override
    public void onCreate() {
        // super.onCreate runs first; the sync below casts the repository, which throws unless it
        // is a FirestoreUserRepository.
        super.onCreate();
        // Mask 12: upload and download are left out.
        FirestoreUserRepository.syncUserData((FirestoreUserRepository) repository, SyncType.LOGIN_INFO, null, 0, 0, 12);
    }
}
