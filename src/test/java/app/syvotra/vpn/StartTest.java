/*
 * Checks where the splash screen leads, depending on the network. Host.network sets whether a
 * network with internet is available, the splash activity is built and set up, and Host.startNext
 * takes the activity it started. Without a network the error screen's refresh button must do
 * nothing until the network returns and then open Main.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.syvotra.vpn.presentation.main.MainActivity;
import app.syvotra.vpn.presentation.other.NetworkErrorActivity;
import app.syvotra.vpn.presentation.splash.SplashActivity;
import app.ui.splash.SplashFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Splash opens Main with a network with internet, the network error screen without.
 * Run alone, it is the app's start command: it prints what Main shows and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void splashOpensMainWithInternet() throws Exception {
        // The network is set before the splash starts, because the splash decides at setup where
        // to go.
        Host.network(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Host.startNext(MainActivity.class);

        View content = main.findViewById(android.R.id.content);
        List<String> texts = Host.texts(content);
        // The found texts serve as the failure message, so a mismatch shows what Main really
        // displays.
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Premium", "Profile", "Connect")));
        System.out.println("Main shows: " + texts);
        // The class's NATIVE graphics mode makes the decor view draw real pixels, which is what
        // makes the PNG meaningful.
        Host.savePng(main.getWindow().getDecorView(), "target/main.png");
        System.out.println("Saved target/main.png");
    }

    @Test
    public void splashOpensNetworkErrorWithoutNetworkAndRefreshOpensMainOnceBack() {
        Host.network(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        NetworkErrorActivity error = Host.startNext(NetworkErrorActivity.class);
        View refresh = error.findViewById(R.id.btnRefresh);

        refresh.performClick();
        // With the network still down, a refresh must start no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(error).getNextStartedActivity());
        Host.network(true);
        refresh.performClick();
        Host.startNext(MainActivity.class);

        // A SplashFragment created here is not added to any activity, and the check on the
        // application shows that showNetworkError then starts nothing.
        new SplashFragment().showNetworkError();
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
