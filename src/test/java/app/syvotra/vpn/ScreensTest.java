/*
 * Checks that each screen opens through the app's own controls: tab buttons on the main fragment's
 * pager, and buttons on the profile, auth and home pages that push screens over the main fragment.
 * Host.screen reads the current top screen of the activity, and back presses must return step by
 * step to MainFragment. The same fragment references are reused across navigation, so the pages
 * stay alive while other screens cover them.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.syvotra.vpn.presentation.main.MainActivity;
import app.syvotra.vpn.presentation.other.policy.PrivatePolicyFragment;
import app.syvotra.vpn.presentation.premium.PremiumFragment;
import app.ui.animation.HomeFragment;
import app.ui.changepassword.ChangePasswordFragment;
import app.ui.forgotpassword.AuthFragment;
import app.ui.forgotpassword.ForgotPasswordFragment;
import app.ui.main.MainFragment;
import app.ui.profile.EditProfileFragment;
import app.ui.servers.ServerListFragment;
import app.ui.servers.tab.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen opens through the app's own navigation, with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void mainPagesOpenFromTheirTabButtons() {
        MainActivity main = Host.startMain();
        MainFragment mainFragment = (MainFragment) Host.screen(main);
        ViewPager pager = mainFragment.requireView().findViewById(R.id.viewPager);
        // Listed in tab order, so pages[i] is the page that tab i must show.
        Class<?>[] pages = {HomeFragment.class, PremiumFragment.class, EditProfileFragment.class};
        // Walking from the last tab down to 0 makes every click change the page, including the
        // final click on home, which is the page shown at start.
        for (int i = 2; i >= 0; i--) {
            Host.click(mainFragment, MainFragment.TAB_IDS[i]);
            assertEquals(i, pager.getCurrentItem());
            // The page is found by type, not by index, so the check does not depend on the
            // fragment list's order.
            Fragment page = mainFragment.getChildFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().get();
            // isShown is true only if the view and every ancestor are visible, so the selected
            // page must really be on screen.
            assertTrue(page.requireView().isShown());
        }
    }

    @Test
    public void screensOpenOverMainAndBackReturns() {
        MainActivity main = Host.startMain();
        MainFragment mainFragment = (MainFragment) Host.screen(main);
        // Index 2 of the main fragment's children is the profile page.
        Fragment profile = mainFragment.getChildFragmentManager().getFragments().get(2);

        Host.click(profile, R.id.btnChangePassword);
        assertTrue(Host.screen(main) instanceof ChangePasswordFragment);
        main.onBackPressed();
        Host.click(profile, R.id.btnPrivacyPolicy);
        assertTrue(Host.screen(main) instanceof PrivatePolicyFragment);
        main.onBackPressed();
        Host.click(profile, R.id.btnLogin);
        Fragment auth = Host.screen(main);
        assertTrue(auth instanceof AuthFragment);
        Host.click(auth, R.id.tvForgotPassword);
        assertTrue(Host.screen(main) instanceof ForgotPasswordFragment);
        // Two back presses are needed, the first leaving forgot password and the second leaving
        // auth.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(Host.screen(main) instanceof MainFragment);

        // Index 0 is the home page, which holds the servers button.
        Host.click(mainFragment.getChildFragmentManager().getFragments().get(0), R.id.btnServers);
        Fragment servers = Host.screen(main);
        assertTrue(servers instanceof ServerListFragment);
        // The server list must also fill its tab container with a TabFragment.
        assertTrue(servers.getChildFragmentManager().findFragmentById(R.id.tabContainer) instanceof TabFragment);
    }
}
