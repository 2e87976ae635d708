// Stand-in for the Firebase SDK's FirebaseApp (not served by any registry here).
package b.d.d;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

import java.util.Map;
import java.util.WeakHashMap;

public class d_2 {
    private static final Map<Application, d_2> APPS = new WeakHashMap<>();

    /** The app's components (only b.d.d.w.n is asked for). */
    public final ComponentRuntime d;
    private final Application application;

    private d_2(Application application) {
        this.application = application;
        this.d = new ComponentRuntime(application, this);
    }

    /** The app object of the current Application, created on first call. */
    public static d_2 c() {
        Application application = ActivityThread.currentApplication();
        synchronized (APPS) {
            d_2 app = APPS.get(application);
            if (app == null) {
                app = new d_2(application);
                APPS.put(application, app);
            }
            return app;
        }
    }

    /** Checks nothing. */
    public void a() {
    }

    public Context getApplicationContext() {
        return application;
    }
}
