/*
 * Builds each screen's presenter by hand and stores it on the fragment passed in, so every
 * injection gives the fragment a fresh presenter. Most presenters get a FirestoreUserRepository
 * from createUserRepository, which in turn takes the application context from
 * getApplicationContext. The server list gets a SyncHelper instead, and the splash, tab and policy
 * presenters get no dependencies. Nothing is cached between calls, so injecting the same fragment
 * twice replaces its presenter and repository with new ones.
 */
package app.di.presenter;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import app.syvotra.vpn.data.sync.FirestoreUserRepository;
import app.syvotra.vpn.data.sync.SyncHelper;
import app.syvotra.vpn.presentation.auth.AuthPresenter;
import app.syvotra.vpn.presentation.auth.ForgotPasswordPresenter;
import app.syvotra.vpn.presentation.home.HomePresenter;
import app.syvotra.vpn.presentation.main.MainPresenter;
import app.syvotra.vpn.presentation.other.policy.PrivatePolicyPresenter;
import app.syvotra.vpn.presentation.password.ChangePasswordPresenter;
import app.syvotra.vpn.presentation.premium.PremiumPresenter;
import app.syvotra.vpn.presentation.profile.EditProfilePresenter;
import app.syvotra.vpn.presentation.servers.ServerListPresenter;
import app.syvotra.vpn.presentation.servers.tab.TabPresenter;
import app.syvotra.vpn.presentation.splash.SplashPresenter;
import app.di.module.AppModule;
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
 * Holds only the module and application given to the constructor, and builds every other object on
 * demand.
 */
public final class AppPresenterInjector implements PresenterInjector {
   public final Application application;
   public final AppModule appModule;

   /**
    * Only stores references and builds nothing, so a null module fails only when a presenter first
    * needs the context.
    */
   public AppPresenterInjector(AppModule appModule, Application application, Builder builder) {
      this.application = application;
      this.appModule = appModule;
   }

   @Override
   public void injectAuth(AuthFragment fragment) {
      AuthPresenter presenter = new AuthPresenter();
      // Each call to createUserRepository yields a separate repository, so this presenter never
      // shares one with another screen.
      presenter.repository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectChangePassword(ChangePasswordFragment fragment) {
      ChangePasswordPresenter presenter = new ChangePasswordPresenter();
      presenter.repository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectEditProfile(EditProfileFragment fragment) {
      EditProfilePresenter presenter = new EditProfilePresenter();
      presenter.userRepository = this.createUserRepository();
      // The repository and the presenter both receive the same application context, taken through
      // two separate lookups.
      presenter.contextApp = this.getApplicationContext();
      fragment.presenter = presenter;
   }

   @Override
   public void injectForgotPassword(ForgotPasswordFragment fragment) {
      ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();
      presenter.repository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectHome(HomeFragment fragment) {
      HomePresenter presenter = new HomePresenter();
      presenter.context = this.getApplicationContext();
      presenter.repository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectMain(MainFragment fragment) {
      MainPresenter presenter = new MainPresenter();
      presenter.repository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectPremium(PremiumFragment fragment) {
      PremiumPresenter presenter = new PremiumPresenter();
      this.getApplicationContext();
      presenter.userRepository = this.createUserRepository();
      fragment.presenter = presenter;
   }

   @Override
   public void injectPrivatePolicy(PrivatePolicyFragment fragment) {
      fragment.presenter = new PrivatePolicyPresenter();
   }

   @Override
   public void injectServerList(ServerListFragment fragment) {
      ServerListPresenter presenter = new ServerListPresenter();
      // Unlike the other data-backed screens, the server list reads through a SyncHelper built
      // with no context at all.
      presenter.repository = new SyncHelper();
      fragment.presenter = presenter;
   }

   @Override
   public void injectSplash(SplashFragment fragment) {
      fragment.presenter = new SplashPresenter();
   }

   @Override
   public void injectTab(TabFragment fragment) {
      fragment.presenter = new TabPresenter();
   }

   /**
    * Returns the application-wide context rather than an activity's, so presenters and
    * repositories that hold it do not keep a screen alive. A null module throws
    * NullPointerException through throw null, and a null application fails the Kotlin check that
    * names "application".
    */
   public final Context getApplicationContext() {
      AppModule module = this.appModule;
      Application app = this.application;
      if (module == null) {
         throw null;
      }
      Intrinsics.checkParameterIsNotNull(app, "application");
      Context applicationContext = app.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "application.applicationContext");
      return applicationContext;
   }

   /**
    * Makes a new repository on every call and gives it the context, so the context checks run once
    * for each presenter built.
    */
   public final FirestoreUserRepository createUserRepository() {
      FirestoreUserRepository repository = new FirestoreUserRepository();
      repository.contextApp = this.getApplicationContext();
      return repository;
   }

   /**
    * The injector's builder type, as its constructor names it.
    */
   public static final class Builder {
   }
}
