/*
 * Robolectric tests of the account screens, each starting from the splash so that Main is built
 * the way the app builds it. Screens are reached through links on the profile tab and filled
 * through the input views. Results are checked through the view texts, the Firebase objects and
 * the dialogs shown. Io work is made to run on the calling thread before each test.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.syvotra.vpn.common.widget.InputView;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.presentation.main.MainActivity;
import app.syvotra.vpn.presentation.profile.EditProfilePresenter;
import app.ui.forgotpassword.AuthFragment;
import app.ui.main.MainFragment;
import app.ui.profile.EditProfileFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign in and up, forgot password, change password, profile and privacy policy, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by startMain or signUp in each test before any helper below uses it.
     */
    private MainActivity main;

    @Before
    public void start() {
        Host.ioOnCaller();
    }

    private Fragment profile() {
        // The profile page is the third child fragment of Main's content fragment.
        return ((MainFragment) Host.screen(main)).getChildFragmentManager().getFragments().get(2);
    }

    private Fragment open(int link) {
        // Clicking a profile link replaces Main's screen, which is returned after the looper runs.
        Host.click(profile(), link);
        return Host.screen(main);
    }

    private void submit(Fragment auth, String email, String password, int button) {
        Host.type(auth, R.id.inputEmail, email);
        Host.type(auth, R.id.inputPassword, password);
        Host.click(auth, button);
    }

    private void signUp() {
        main = Host.startMain();
        // Enters an address and a password on the login screen and presses sign-up; several tests
        // build on this account.
        submit(open(R.id.btnLogin), "ann@example.com", "secret1", R.id.btnSignUp);
    }

    @Test
    public void signUpSavesTheUserAndReturnsToMainThenSignInChecksThePassword() {
        signUp();
        assertTrue(Host.screen(main) instanceof MainFragment);
        assertEquals("ann@example.com", User.Companion.getDraft().getEmail());
        // The user document is keyed by the email address.
        assertTrue(FirebaseFirestore.getInstance().collection("users").document("ann@example.com").get().getResult().a());
        // Exactly one verification mail, sent to the new address.
        assertEquals(Collections.singletonList("ann@example.com"), FirebaseAuth.getInstance().sentVerificationEmails);

        Fragment auth = open(R.id.btnLogin);
        submit(auth, "ann@example.com", "wrong", R.id.btnSignIn);
        assertTrue(Host.screen(main) instanceof AuthFragment);
        // A wrong password keeps the login screen and shows the error in its message view.
        assertEquals("The password is invalid", Host.text(auth.requireView(), R.id.tvMessage));
        submit(auth, "ann@example.com", "secret1", R.id.btnSignIn);
        assertTrue(Host.screen(main) instanceof MainFragment);
    }

    @Test
    public void authRefusesAnInvalidEmailOrAnEmptyPasswordAndSendsNothing() {
        main = Host.startMain();
        Fragment auth = open(R.id.btnLogin);
        submit(auth, "not-an-email", "secret1", R.id.btnSignUp);
        assertTrue(((InputView) auth.requireView().findViewById(R.id.inputEmail)).getError());
        // An invalid address marks the email input and shows a message taken from a string
        // resource given by raw id.
        assertEquals(main.getString(0x7f1101a1), Host.text(auth.requireView(), R.id.tvMessage));
        submit(auth, "ann@example.com", "", R.id.btnSignUp);
        assertTrue(((InputView) auth.requireView().findViewById(R.id.inputPassword)).getError());
        // An empty password marks its input and makes the snack bar visible.
        assertEquals(View.VISIBLE, auth.requireView().findViewById(R.id.snackBar).getVisibility());
        // Neither refused attempt left a signed-in user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void forgotPasswordSendsTheResetMailForAValidAddressOnly() {
        signUp();
        Fragment auth = open(R.id.btnLogin);
        Host.click(auth, R.id.tvForgotPassword);
        Fragment forgot = Host.screen(main);
        View send = forgot.requireView().findViewById(R.id.tvBottomAction);
        // With the field empty, the send action is neither activated nor clickable.
        assertFalse(send.isActivated() || send.isClickable());

        Host.type(forgot, R.id.inputAddress, "ann@");
        // Any typed text activates it, even an incomplete address, so the address is checked on
        // click.
        assertTrue(send.isActivated());
        Host.click(forgot, R.id.tvBottomAction);
        assertTrue(((InputView) forgot.requireView().findViewById(R.id.inputAddress)).getError());
        // The same message resource as the login screen's invalid address.
        assertEquals(main.getString(0x7f1101a1), Host.text(forgot.requireView(), R.id.tvMessage));

        Host.type(forgot, R.id.inputAddress, "ann@example.com");
        Host.click(forgot, R.id.tvBottomAction);
        // Only the valid address got a reset mail.
        assertEquals(Collections.singletonList("ann@example.com"), FirebaseAuth.getInstance().sentPasswordResetEmails);
        View dialog = Host.dialog(forgot);
        assertEquals(main.getString(R.string.reset_password_email), Host.text(dialog, R.id.tvTitle));
        // The dialog body comes from a string resource given by raw id.
        assertEquals(main.getString(0x7f1101a5), Host.text(dialog, R.id.tvMessage));
        assertEquals(main.getString(R.string.ok), Host.text(dialog, R.id.tvPositive));
    }

    @Test
    public void changePasswordRefusesAnEmptyOneThenReplacesThePassword() {
        signUp();
        Fragment change = open(R.id.btnChangePassword);
        // Submitting with the field empty marks the password input.
        Host.click(change, R.id.tvBottomAction);
        assertTrue(((InputView) change.requireView().findViewById(R.id.inputPassword)).getError());

        Host.type(change, R.id.inputPassword, "secret2");
        Host.click(change, R.id.tvBottomAction);
        assertEquals(main.getString(R.string.password_changed), Host.text(Host.dialog(change), R.id.tvTitle));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // After the change the old password fails and the new one succeeds, judged by each sign-in
        // task's l().
        assertFalse(auth.signInWithEmailAndPassword("ann@example.com", "secret1").l());
        assertTrue(auth.signInWithEmailAndPassword("ann@example.com", "secret2").l());
    }

    @Test
    public void profileShowsTheSignedInUserAndFollowsTheirDocument() {
        main = Host.startMain();
        TextView email = profile().requireView().findViewById(R.id.tvEmail);
        // Before any sign-in the email view is empty.
        assertEquals("", email.getText().toString());

        submit(open(R.id.btnLogin), "ann@example.com", "secret1", R.id.btnSignUp);
        assertEquals("ann@example.com", Host.text(profile().requireView(), R.id.tvEmail));
        // Restarting Main must still show the address, so the signed-in user outlives the
        // activity.
        main.finish();
        main = Host.startMain();
        email = profile().requireView().findViewById(R.id.tvEmail);
        assertEquals("ann@example.com", email.getText().toString());
        FirebaseFirestore.getInstance().collection("users").document("ann@example.com")
                .update(Collections.singletonMap("email", "ann@example.org"));
        // The document update reaches the view only after the main looper runs.
        Host.idle();
        assertEquals("ann@example.org", email.getText().toString());

        EditProfilePresenter presenter = ((EditProfileFragment) profile()).presenter;
        // The presenter's sign-in options carry a server client id equal to a string resource
        // given by raw id.
        assertEquals(main.getString(0x7f1100d5), presenter.signInOptions.getValue().getServerClientId());
    }

    @Test
    public void privacyPolicyOpensFromTheProfileWithItsText() {
        main = Host.startMain();
        Fragment policy = open(R.id.btnPrivacyPolicy);
        // The policy text must be among the texts visible on screen.
        assertTrue(Host.texts(policy.requireView()).contains(main.getString(R.string.privacy_policy_text)));
    }
}
