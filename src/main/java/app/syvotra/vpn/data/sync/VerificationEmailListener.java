package app.syvotra.vpn.data.sync;

/**
 * Only logs the outcome of the send; a failure is not retried or passed on.
 */
public final class VerificationEmailListener<TResult> implements b.d.b.b.l.d_2<Void> {
    public static final VerificationEmailListener INSTANCE = new VerificationEmailListener<>();

    @Override
    public final void a(b.d.b.b.l.i_2<Void> task) {
        h.i.b.h_2.d(task, "it");
        if (task.l()) {
            k.a.a.d("sendVerificationEmail: success");
        } else {
            k.a.a.d("sendVerificationEmail: error");
        }
    }
}
