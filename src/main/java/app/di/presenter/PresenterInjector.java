/*
 * Declares one injection method per screen fragment; an implementation builds that screen's
 * presenter and stores it on the fragment, as AppPresenterInjector does by assigning
 * fragment.presenter.
 */
package app.di.presenter;

import app.ui.animation.HomeFragment;
import app.ui.changepassword.ChangePasswordFragment;
import app.ui.forgotpassword.AuthFragment;
import app.ui.forgotpassword.ForgotPasswordFragment;
import app.ui.main.MainFragment;
import app.syvotra.vpn.presentation.other.policy.PrivatePolicyFragment;
import app.syvotra.vpn.presentation.premium.PremiumFragment;
import app.ui.profile.EditProfileFragment;
import app.ui.servers.ServerListFragment;
import app.ui.servers.tab.TabFragment;
import app.ui.splash.SplashFragment;

/**
 * BaseMvpFragment.onCreate fetches the app-wide injector and passes it to injectComponent, where a
 * subclass can call the method for its own fragment type.
 */
public interface PresenterInjector {
   void injectAuth(AuthFragment fragment);

   void injectChangePassword(ChangePasswordFragment fragment);

   void injectEditProfile(EditProfileFragment fragment);

   void injectForgotPassword(ForgotPasswordFragment fragment);

   void injectHome(HomeFragment fragment);

   void injectMain(MainFragment fragment);

   void injectPremium(PremiumFragment fragment);

   void injectPrivatePolicy(PrivatePolicyFragment fragment);

   void injectServerList(ServerListFragment fragment);

   void injectSplash(SplashFragment fragment);

   void injectTab(TabFragment fragment);
}
