/*
 * Base presenter that follows a lifecycle owner. ON_CREATE gives it a fresh CompositeDisposable,
 * and ON_DESTROY disposes that container and detaches the view. handleError logs any failure and
 * forwards it to the view while one is attached. getDisposable may only be called between those
 * two events.
 */
package app.syvotra.vpn.common.base;

import timber.log.Timber;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.base.LoadingErrorView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<T extends LoadingErrorView> implements LifecycleObserver {
    public T view;

    public CompositeDisposable disposable;

    /**
     * Throws an uninitialized-property exception if onCreate has not yet created the container.
     */
    public final CompositeDisposable getDisposable() {
        CompositeDisposable aVar = disposable;
        if (aVar != null) {
            return aVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("disposable");
        throw null;
    }

    /**
     * After onDestroy the view is null, so errors arriving late are logged only and not shown.
     */
    public void handleError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        Timber.e(th);
        T t = view;
        if (t != null) {
            t.showError(th);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        disposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check lets a destroy that comes without a prior create pass without throwing.
        if (disposable != null) {
            CompositeDisposable aVar = disposable;
            if (aVar != null) {
                aVar.dispose();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("disposable");
                throw null;
            }
        }
        // Dropping the view stops later errors from reaching a destroyed screen.
        view = null;
    }
}
