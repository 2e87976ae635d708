/*
 * Records the single application object in a static field during onCreate and starts the mobile
 * ads SDK. It also holds a presenter injector that is only built when first read, and a LiveData
 * list. getInstance works only after onCreate has run.
 */
package app.syvotra.vpn.common;

import android.app.Application;

import app.di.module.AppModule;
import app.di.presenter.AppPresenterInjector;
import app.di.presenter.PresenterInjector;

import com.google.android.gms.ads.MobileAds;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MyApp extends Application {
    /**
     * Null until onCreate assigns it, so static access from code that runs before the application
     * is created fails.
     */
    public static MyApp instance;

    public final MutableLiveData<List<String>> listData = new MutableLiveData<>();
    public final Lazy component;

    /**
     * Returns the stored application, or throws an uninitialized-property exception if onCreate
     * has not run yet. The trailing throw only satisfies the compiler.
     */
    public static final MyApp getInstance() {
        MyApp myApp = instance;
        if (myApp != null) {
            return myApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("self");
        throw null;
    }

    public MyApp() {
        // The injector is created on the first read of the lazy value, not here, and it receives
        // this application.
        component = LazyKt.lazy(new Function0<PresenterInjector>() {
            @Override
            public PresenterInjector invoke() {
                return new AppPresenterInjector(new AppModule(), MyApp.this, null);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the ads call so that getInstance already works while the SDK starts.
        instance = this;
        MobileAds.initialize(this);
    }
}
