package b.d.b.c.u;

import app.listener.NetworkMonitor;

import io.reactivex.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's helpers, kept under the name its files call them by.
 */
public final class h_2 {
    private h_2() {
    }

    /**
     * Connected, with the INTERNET capability.
     */
    public static boolean K0(NetworkMonitor.NetworkState state) {
        return state instanceof NetworkMonitor.NetworkState.ConnectedState
                && ((NetworkMonitor.NetworkState.ConnectedState) state).getValidated();
    }

    /**
     * The date as text; bit 1 of mask means the pattern was left out.
     */
    public static String w1(Calendar calendar, String pattern, int mask) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    public static <T> T C(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The emitter while it is not disposed, else null.
     */
    public static <T> ObservableEmitter<T> v(ObservableEmitter<T> emitter) {
        return emitter.isDisposed() ? null : emitter;
    }
}
