package b.d.b.c.u;

import app.listener.NetworkMonitor;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * The app's helpers, kept under the name its files call them by.
 */
public final class h_2 {
    private h_2() {
    }

    public static <T> Lazy<T> R0(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void e(Disposable disposable, CompositeDisposable composite) {
        composite.add(disposable);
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

    public static <K, V> Map<K, V> X0(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /**
     * The capacity a hash map needs to hold expectedSize entries without growing.
     */
    public static int W0(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static <T> T C(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static FirebaseAuth w0(b.d.d.c0.a firebase) {
        return FirebaseAuth.getInstance();
    }

    /**
     * The emitter while it is not disposed, else null.
     */
    public static <T> ObservableEmitter<T> v(ObservableEmitter<T> emitter) {
        return emitter.isDisposed() ? null : emitter;
    }
}
