package app.syvotra.vpn.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.listener.NetworkMonitor;
import app.syvotra.vpn.common.MyApp;

import b.d.d.w.g_2;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The app's helpers: pixels, preferences, the event stream, document reads and writes, the status
 * bar, the network state, dates and live emitters.
 */
public final class AppUtils {
    /**
     * The app's one event stream: screens to open and app events.
     */
    public static final PublishSubject<Object> events = PublishSubject.create();

    private AppUtils() {
    }

    /**
     * Converts dp to whole pixels.
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.625 gives 42 px, and 3 dp at density 1.5
        // gives 4.5, rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static SharedPreferences preferences() {
        MyApp app = MyApp.getInstance();
        // Every helper here uses the one file named after the package, private to the app.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply() writes to disk in the background; a read right after still sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String readString(Object owner, String key) {
        // A missing key gives null.
        return preferences().getString(key, null);
    }

    public static void postEvent(Object sender, Object event) {
        // Only subscribers already attached get the event; a PublishSubject keeps none for later
        // ones.
        events.onNext(event);
    }

    /**
     * One read of the document.
     */
    public static Observable<g_2> readDocument(DocumentReference document) {
        // Emits the one result and completes, or fails with the task's exception.
        return Observable.create(emitter -> TaskEmitters.emit(document.get(), emitter));
    }

    /**
     * Updates the given fields of the document; a map value replaces the whole field.
     */
    public static Completable updateDocument(DocumentReference document, Map<String, Object> fields) {
        // Completes when the write finishes; Firestore fails an update of a document that does not
        // exist.
        return Completable.create(emitter -> TaskEmitters.complete(document.update(fields), emitter));
    }

    /**
     * Sets the status bar colour; light asks for dark status bar icons.
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean light) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit changes; the window's other system UI flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Connected, with the INTERNET capability.
     */
    public static boolean hasInternet(NetworkMonitor.NetworkState state) {
        // Null and every state that is not connected give false; a connected state also needs
        // getValidated() to be true.
        return state instanceof NetworkMonitor.NetworkState.ConnectedState
                && ((NetworkMonitor.NetworkState.ConnectedState) state).getValidated();
    }

    /**
     * The date and time as text, in the calendar's time zone.
     */
    public static String formatDate(Calendar calendar) {
        // A new format on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * The emitter while it is not disposed, else null.
     */
    public static <T> ObservableEmitter<T> liveEmitter(ObservableEmitter<T> emitter) {
        // Callers must check for null before emitting.
        return emitter.isDisposed() ? null : emitter;
    }
}
