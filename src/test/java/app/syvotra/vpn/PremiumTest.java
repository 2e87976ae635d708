/*
 * Robolectric tests for the premium page reached through the premium tab of the main screen.
 * user() writes a users document for one email into Firestore and saves a draft User with that
 * email, so the page sees a signed-in user. premium() starts MainActivity, clicks the tab and
 * returns the page fragment, and it also sets main, which every assertion then uses for strings
 * and the window. Expected texts are built from the fixed START through until(), and tests re-read
 * the same Firestore document to see what the page wrote.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.presentation.main.MainActivity;
import app.ui.forgotpassword.AuthFragment;
import app.ui.main.MainFragment;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The premium page: account type, free trial, get premium, status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Seconds since the epoch, because Timestamp takes seconds; until() multiplies by 1000 to get
     * the milliseconds Calendar expects.
     */
    private static final long START = 1_700_000_000L;
    /**
     * Set only by premium() or by a test that starts Main itself, so each test must open the page
     * before it reads strings or the window through it.
     */
    private MainActivity main;

    @Before
    public void start() {
        Host.ioOnCaller();
    }

    private DocumentReference userDocument() {
        // Every helper and assertion uses this one document id, which matches the email the draft
        // is saved with.
        return FirebaseFirestore.getInstance().collection("users").document("ann@example.com");
    }

    /**
     * A signed-in user whose document holds the purchase, if any.
     */
    private void user(String type, int period) {
        // With a null type the document holds only the email and no purchase map, which the trial
        // test relies on to see nothing stored before confirming.
        Map<String, Object> fields = new HashMap<>();
        fields.put("email", "ann@example.com");
        if (type != null) {
            Map<String, Object> purchase = new HashMap<>();
            purchase.put("type", type);
            purchase.put("start", new Timestamp(START, 0));
            purchase.put("period", period);
            fields.put("purchase", purchase);
        }
        // A plain set replaces the whole document, so a second call drops the earlier purchase
        // instead of merging into it.
        userDocument().set(fields);
        // The draft has an empty password; only its email has to match the document id.
        new User("ann@example.com", "").saveDraft();
    }

    private Fragment premium() {
        main = Host.startMain();
        MainFragment mainFragment = (MainFragment) Host.screen(main);
        Host.click(mainFragment, R.id.tabPremium);
        // The main fragment's child fragments keep the page order, so index 1 is the premium page
        // while index 0 is home and index 2 is profile.
        return mainFragment.getChildFragmentManager().getFragments().get(1);
    }

    /**
     * For until(Calendar.MONTH, 3), the calendar starts at START * 1000 ms, moves forward three
     * months and is formatted with the app's own formatter, so the expected text is rendered
     * exactly as the page renders it.
     */
    private String until(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(START * 1000);
        calendar.add(field, amount);
        return AppUtils.formatDate(calendar);
    }

    @Test
    public void accountTypeShowsTheEndOfTheStoredPurchase() {
        user("month", 3);
        Fragment premium = premium();
        // A month purchase with period 3 must show an end three months after the stored start.
        assertEquals(main.getString(0x7f110138, until(Calendar.MONTH, 3)), Host.text(premium.requireView(), R.id.tvAccountType_prem));
        assertEquals(main.getString(0x7f1102bb), Host.text(premium.requireView(), R.id.btnGetPremium));

        user("year", 2);
        // The page stays open while the document changes, so idling lets it react to the new
        // purchase without being reopened.
        Host.idle();
        assertEquals(main.getString(0x7f11013a, until(Calendar.YEAR, 2)), Host.text(premium.requireView(), R.id.tvAccountType_prem));
        user("lifetime", 1);
        Host.idle();
        // A lifetime purchase has no end date, so its string takes no argument.
        assertEquals(main.getString(0x7f11012c), Host.text(premium.requireView(), R.id.tvAccountType_prem));
    }

    @Test
    public void trialWithoutAUserAsksToLogInAndConfirmingOpensAuth() {
        // No user() call here, so no draft exists and the trial has to ask for a login first.
        Fragment premium = premium();
        Host.click(premium, R.id.btnTrial);
        View dialog = Host.dialog(premium);
        assertEquals(main.getString(R.string.get_trial_login), Host.text(dialog, R.id.tvTitle));
        assertEquals(main.getString(0x7f11006a), Host.text(dialog, R.id.tvNegative));
        dialog.findViewById(R.id.tvPositive).performClick();
        assertTrue(Host.screen(main) instanceof AuthFragment);
    }

    @Test
    public void confirmingTheTrialWritesThePurchaseAndCancelChangesNothing() {
        user(null, 0);
        Fragment premium = premium();
        Host.click(premium, R.id.btnTrial);
        View dialog = Host.dialog(premium);
        assertEquals(main.getString(R.string.get_trial), Host.text(dialog, R.id.tvTitle));
        // Cancelling must leave the document without a purchase map.
        dialog.findViewById(R.id.tvNegative).performClick();
        assertEquals(null, userDocument().get().getResult().get("purchase"));

        Host.click(premium, R.id.btnTrial);
        // The first dialog was dismissed by the cancel, so the trial button is clicked again to
        // get a new one.
        Host.dialog(premium).findViewById(R.id.tvPositive).performClick();
        Host.idle();
        Map<?, ?> purchase = (Map<?, ?>) userDocument().get().getResult().get("purchase");
        assertEquals("trial", purchase.get("type"));
        // Firestore reads whole numbers back as Long, hence 1L rather than 1.
        assertEquals(1L, purchase.get("period"));
        assertEquals(true, purchase.get("trialActivated"));
        assertEquals(View.GONE, premium.requireView().findViewById(R.id.btnTrial).getVisibility());
        Calendar end = Calendar.getInstance();
        // The end is computed from the start the page stored at confirm time, not from START,
        // because the trial begins when it is confirmed.
        end.setTimeInMillis(((Timestamp) purchase.get("start")).getSeconds() * 1000);
        end.add(Calendar.MONTH, 1);
        assertEquals(main.getString(0x7f110138, AppUtils.formatDate(end)), Host.text(premium.requireView(), R.id.tvAccountType_prem));
    }

    @Test
    public void aDraftWithTheTrialActivatedIsNotOfferedIt() {
        // Only a draft is saved and no Firestore document is written, so hiding the button must
        // rest on the draft's trial flag alone.
        User user = new User("ann@example.com", "");
        user.setProductId("trial");
        user.setTrialActivated(true);
        user.saveDraft();
        assertEquals(View.GONE, premium().requireView().findViewById(R.id.btnTrial).getVisibility());
    }

    @Test
    public void getPremiumOpensTheShopInABrowser() {
        // premium() runs before shadowOf(main) in the next line, so main is already set when the
        // started intent is read.
        Host.click(premium(), R.id.btnGetPremium);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://vpn-shop.example", intent.getDataString());
    }

    @Test
    public void onlyThePremiumPageSetsTheStatusBarColour() {
        // The main screen is opened directly here, without a user, because only the window's
        // status bar is checked.
        main = Host.startMain();
        MainFragment mainFragment = (MainFragment) Host.screen(main);
        int premiumColour = ContextCompat.getColor(main, 0x7f060037);
        // A trip to the server list and back comes first, so the colour is checked after a screen
        // change as well as after tab changes.
        Host.click(mainFragment.getChildFragmentManager().getFragments().get(0), R.id.btnServers);
        main.onBackPressed();
        Host.click(mainFragment, R.id.tabProfile);
        // Before the premium tab has been shown once, the status bar must not already have the
        // premium colour.
        assertNotEquals(premiumColour, main.getWindow().getStatusBarColor());
        Host.click(mainFragment, R.id.tabPremium);
        assertEquals(premiumColour, main.getWindow().getStatusBarColor());
        // Each pass leaves premium for one tab and then returns, so both home and profile are
        // checked right after premium, with the default colour and with the light-status-bar flag
        // cleared.
        for (int tab : new int[]{R.id.tabHome, R.id.tabProfile}) {
            Host.click(mainFragment, tab);
            assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDark), main.getWindow().getStatusBarColor());
            assertEquals(0, main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Host.click(mainFragment, R.id.tabPremium);
        }
    }
}
