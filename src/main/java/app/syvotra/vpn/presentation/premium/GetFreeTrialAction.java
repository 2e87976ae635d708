/*
 * Runs when the trial confirmation dialog is accepted. It writes a one-month trial purchase into
 * the Firestore users document of the current draft user, keyed by email, then lets
 * TrialActivationAction refresh the fragment once the write completes. The subscription is added
 * to the presenter's disposable container. When there is no draft user or email, an empty
 * Completable stands in, so the completion callback runs without any write.
 */
package app.syvotra.vpn.presentation.premium;

import timber.log.Timber;

import app.syvotra.vpn.domain.model.User;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import app.syvotra.vpn.common.utils.AppUtils;

import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class GetFreeTrialAction extends Lambda<Unit> implements Function0<Unit> {
    public final PremiumFragment fragment;

    public GetFreeTrialAction(PremiumFragment premiumFragment) {
        super(0);
        this.fragment = premiumFragment;
    }

    @Override
    public Unit invoke() {
        Timber.d("Getting free trial");
        PremiumPresenter presenter = this.fragment.getPresenter();
        User draft = User.Companion.getDraft();
        String email;
        if (draft != null) {
            email = draft.getEmail();
        } else {
            email = null;
        }
        Completable activateTrial;
        // No email means no document key; CompletableEmpty completes as soon as it is subscribed.
        if (email == null) {
            activateTrial = CompletableEmpty.INSTANCE;
        } else {
            // Fails fast with UninitializedPropertyAccessException if the presenter's repository
            // was never injected.
            if (presenter.userRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                throw null;
            }
            // The draft is read again here; if it has become null meanwhile, no write is made.
            if (User.Companion.getDraft() != null) {
                // marks the user's purchase as an activated one-month trial
                Pair[] fields = new Pair[4];
                fields[0] = new Pair<>("period", 1);
                fields[1] = new Pair<>("start", FieldValue.serverTimestamp());
                fields[2] = new Pair<>("trialActivated", Boolean.TRUE);
                fields[3] = new Pair<>("type", "trial");
                // Nests the four fields under a single purchase key; start takes the Firestore
                // server timestamp rather than the device clock.
                Map purchase = MapsKt.mapOf(fields);
                Map update = MapsKt.mapOf(new Pair<>("purchase", purchase));
                DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(email);
                activateTrial = AppUtils.updateDocument(document, update);
            } else {
                activateTrial = CompletableEmpty.INSTANCE;
            }
        }
        TrialActivationAction trialActivationAction = new TrialActivationAction(this);
        ObjectHelper.requireNonNull(trialActivationAction, "onComplete is null");
        CallbackCompletableObserver observer = new CallbackCompletableObserver(trialActivationAction);
        activateTrial.subscribe(observer);
        Intrinsics.checkNotNullExpressionValue(observer, "presenter.activateTrial(…  }\n                    }");
        // Tracks the subscription in the presenter's disposable container so it can be disposed
        // together with the presenter's other subscriptions.
        DisposableKt.addTo(observer, this.fragment.getPresenter().getDisposable());
        return Unit.INSTANCE;
    }
}
