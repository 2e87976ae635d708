/*
 * Bridges snapshot callbacks for the user document to an Rx emitter, sending errors and converted
 * User values only when AppUtils.liveEmitter returns a target.
 */
package app.syvotra.vpn.data.sync;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.domain.model.User;

public final class UserSnapshotListener<T> implements b.d.d.w.h_2 {
    public final ObservableEmitter emitter;

    public UserSnapshotListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(Object obj, b.d.d.w.l error) {
        b.d.d.w.g_2 snapshot = (b.d.d.w.g_2) obj;
        // An error takes precedence over any snapshot passed with it, and once delivered it ends
        // the stream.
        if (error != null) {
            ObservableEmitter source = this.emitter;
            Intrinsics.checkExpressionValueIsNotNull(source, "emitter");
            ObservableEmitter target = AppUtils.liveEmitter(source);
            if (target != null) {
                target.onError(error);
            }
        } else if (snapshot != null && snapshot.a()) {
            User fromFirebase = User.Companion.fromFirebase(snapshot);
            ObservableEmitter source = this.emitter;
            Intrinsics.checkExpressionValueIsNotNull(source, "emitter");
            ObservableEmitter target = AppUtils.liveEmitter(source);
            if (target != null) {
                target.onNext(fromFirebase);
            }
        }
    }
}
