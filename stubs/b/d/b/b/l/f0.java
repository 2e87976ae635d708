// Stand-in for the Google Play services Tasks API's Task implementation (not served by any registry here).
package b.d.b.b.l;

import com.google.android.gms.tasks.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends i_2<T> {
    private final List<d_2<T>> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public f0() {
    }

    public void setResult(T value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e != null ? e : new NullPointerException("Exception must not be null"));
    }

    @Override
    public synchronized boolean l() {
        return complete && exception == null;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException here, whereas the Play services Task
            // throws its RuntimeExecutionException subclass.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public i_2<T> addOnCompleteListener(d_2<T> listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(listener);
                return this;
            }
        }
        // The listener runs at once on the calling thread here; the Play services Task delivers
        // listeners added without an executor on the main thread.
        listener.a(this);
        return this;
    }

    /** addOnCompleteListener whose listener call goes through the executor. */
    public i_2<T> b(Executor executor, d_2<T> listener) {
        return addOnCompleteListener(task -> executor.execute(() -> listener.a(task)));
    }

    /** continueWithTask: completes with the outcome of the task the continuation returns. */
    public <R> i_2<R> g(Executor executor, Continuation<T, i_2<R>> continuation) {
        f0<R> next = new f0<>();
        addOnCompleteListener(task -> executor.execute(() -> {
            i_2<R> inner;
            try {
                inner = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.addOnCompleteListener(done -> {
                if (done.l()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
            });
        }));
        return next;
    }

    private void complete(T value, Exception e) {
        List<d_2<T>> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (d_2<T> listener : listeners) {
            listener.a(this);
        }
    }
}
