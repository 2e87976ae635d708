/*
 * Static helpers that the Robolectric tests share to play the device and the user: they set the
 * network, run the main looper, start the activity the app asked for, and find screens, dialogs
 * and texts. click, screen, dialog and startNext run the main looper so that posted work finishes
 * before the test looks; type does not.
 */
package app.syvotra.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.syvotra.vpn.presentation.main.MainActivity;
import app.syvotra.vpn.presentation.splash.SplashActivity;
import app.ui.dialog.ConfirmDialogFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the tests do as the host: the network, the main looper, the next activity, the screen.
 */
public final class Host {
    private Host() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Io work runs at once on the caller; results still reach the main looper through idle().
     */
    public static void ioOnCaller() {
        // Goes through RxJavaPlugins, so every Schedulers.io() call made afterwards returns the
        // trampoline.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void network(boolean internet) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh shadow capabilities object carries no capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Without internet the active network maps to null capabilities, which
        // ConnectivityNetworkMonitor reports as disconnected; no callback fires here, so a test
        // must call one itself to see a change.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet ? capabilities : null);
    }

    public static void idle() {
        // Runs the tasks that are due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's start with a network with internet: Splash, then Main.
     */
    public static MainActivity startMain() {
        // The network is set first because the splash checks for internet while it is set up, and
        // chooses Main only then.
        network(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return startNext(MainActivity.class);
    }

    /**
     * The screen Main shows over its content.
     */
    public static Fragment screen(MainActivity main) {
        // Idles first so pending fragment transactions are committed before the lookup.
        idle();
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        // Lets work posted by the click finish before the caller checks.
        idle();
    }

    /**
     * Types into the InputView with that id.
     */
    public static void type(Fragment fragment, int inputId, String text) {
        // The InputView is found by the given id, then its inner editText; setting text fires its
        // watchers, with no looper run here.
        EditText editText = fragment.requireView().findViewById(inputId).findViewById(R.id.editText);
        editText.setText(text);
    }

    /**
     * The confirm dialog the fragment shows, with its views laid out.
     */
    public static View dialog(Fragment fragment) {
        idle();
        // Expects the dialog to be the first child fragment; anything else fails the cast.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // The root of the title view is the dialog's whole view tree.
        return dialog.requireDialog().findViewById(R.id.tvTitle).getRootView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Starts the activity the app asked for last, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent, or one for another class, fails the test with the intent in the
        // message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // Built from that intent, so the activity receives what the app put in it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The texts of the text views on screen, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden or off-screen views contribute nothing, and neither do their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        // Depth first: a view's own text comes before its children's, and empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void savePng(View view, String path) throws IOException {
        // The view must already have a size; drawing it onto a bitmap of that size captures its
        // current look.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
