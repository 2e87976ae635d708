/*
 * Each constant overrides createFragment to build a new fragment on every call, so opening a
 * screen twice gives two instances. HomeFragment, AuthFragment and EditProfileFragment post these
 * values. MainActivity.show uses name() as the back stack entry, so renaming a constant renames
 * that entry.
 */
package app.ui.navigation;

import app.syvotra.vpn.presentation.other.policy.PrivatePolicyFragment;
import app.ui.base.BaseMvpFragment;
import app.ui.changepassword.ChangePasswordFragment;
import app.ui.forgotpassword.AuthFragment;
import app.ui.forgotpassword.ForgotPasswordFragment;
import app.ui.servers.ServerListFragment;

/**
 * The screens opened over Main through the app's event stream.
 */
public enum Screen {
    LOGIN {
        @Override
        public BaseMvpFragment<?, ?> createFragment() {
            return new AuthFragment();
        }
    },
    FORGOT_PASSWORD {
        @Override
        public BaseMvpFragment<?, ?> createFragment() {
            return new ForgotPasswordFragment();
        }
    },
    CHANGE_PASSWORD {
        @Override
        public BaseMvpFragment<?, ?> createFragment() {
            return new ChangePasswordFragment();
        }
    },
    PRIVACY_POLICY {
        @Override
        public BaseMvpFragment<?, ?> createFragment() {
            return new PrivatePolicyFragment();
        }
    },
    SERVERS {
        @Override
        public BaseMvpFragment<?, ?> createFragment() {
            return new ServerListFragment();
        }
    };

    /**
     * Abstract, so any new constant must supply its own fragment.
     */
    public abstract BaseMvpFragment<?, ?> createFragment();
}
