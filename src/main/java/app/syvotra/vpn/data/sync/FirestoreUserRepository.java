/*
 * Implements the user repository on Firebase Auth and Firestore. Sign-in and sign-up are Rx chains
 * that authenticate first and then read or write users/<email>, getCurrentUser streams the saved
 * draft user's document, and syncUserData and updateTraffic push device, purchase or traffic data
 * to the anonymous collection. The contextApp field is shared state that must be assigned before
 * any path that reads device info runs. Most steps are deferred into small Function, Action and
 * Consumer classes, several of which resolve the default Firestore handle themselves.
 */
package app.syvotra.vpn.data.sync;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.common.utils.SyncType;
import app.syvotra.vpn.common.utils.TaskEmitters;
import app.syvotra.vpn.domain.model.User;
import app.syvotra.vpn.domain.repository.UserRepository;

import b.d.d.w.n;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.syvotra.vpn.common.utils.AppUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class FirestoreUserRepository implements UserRepository {
    /**
     * Must be set before syncUserData runs with ordinal 0 or a sign-up runs; while it is null
     * those paths throw UninitializedPropertyAccessException.
     */
    public Context contextApp;

    /**
     * Dispatches on the ordinal of type: 0 stores lastLogin and deviceInfo, 1 deletes the purchase
     * field, 2 adds upload and download to the stored traffic, and any other ordinal does nothing.
     * Ordinals 0 and 1 go through AnonymousTrafficSync as one write of a two- or one-entry map,
     * while ordinal 2 bypasses it. Example: ordinal 2 with mask 4, upload 300 and download 500
     * sends upload 0 and download 500.
     */
    public static void syncUserData(FirestoreUserRepository repository, SyncType type, List list, long upload, long download, int mask) {
        // Bits 4 and 8 mark the upload and download arguments as omitted.
        if ((mask & 4) != 0) {
            upload = 0;
        }
        if ((mask & 8) != 0) {
            download = 0;
        }
        // The sync helper and the traffic branch both target the anonymous document keyed by this
        // id, so they update the same record.
        String anonymousId = (String) DeviceUtils.anonymousId.getValue();
        AnonymousTrafficSync anonymousSync = new AnonymousTrafficSync(anonymousId);
        // LinkedHashMap keeps lastLogin ahead of deviceInfo in insertion order.
        HashMap<String, Object> map = new LinkedHashMap<>();
        int ordinal = type.ordinal();
        Object value;
        String key;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                Completable traffic = repository.updateTraffic("anonymous", anonymousId, upload, download);
                TrafficSyncCompleteAction onComplete = TrafficSyncCompleteAction.INSTANCE;
                ErrorLogger onError = ErrorLogger.INSTANCE;
                // The traffic branch subscribes here and discards the Disposable; success is only
                // logged, and errors go to Timber.
                Intrinsics.checkExpressionValueIsNotNull(traffic.subscribe(onComplete, new FunctionConsumer(onError)), "initSyncTraffic(Firebase\u2026            }, Timber::e)");
                return;
            }
            // FieldValue.delete() as a value removes the purchase field from the document instead
            // of storing something in it.
            value = FieldValue.delete();
            Intrinsics.checkExpressionValueIsNotNull(value, "FieldValue.delete()");
            key = "purchase";
        } else {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
            map.put("lastLogin", AppUtils.formatDate(instance));
            Context context = repository.contextApp;
            if (context == null) {
                // Throws before device info is read, so no partial map is written.
                Intrinsics.throwUninitializedPropertyAccessException("contextApp");
                throw null;
            }
            value = DeviceUtils.getDeviceInfo(context);
            key = "deviceInfo";
        }
        map.put(key, value);
        anonymousSync.syncAnonymousData(map);
    }

    /**
     * Returns a cold Completable, so nothing is read or written until it is subscribed. The
     * document at collection/documentId is read, and TrafficUpdater turns each snapshot into an
     * update that adds upload and download to the stored counters.
     */
    public final Completable updateTraffic(String collection, String documentId, long upload, long download) {
        // Default Firestore instance
        b.d.d.d_2 firebaseApp = b.d.d.d_2.c();
        b.d.b.c.u.h_2.C(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        n component = firebaseApp.d.a(n.class);
        b.d.b.c.u.h_2.C(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(component.c, component.b, component.d, "(default)", component, component.e_4);
                component.a.put("(default)", firestore);
            }
        }
        DocumentReference document = firestore.collection(collection).document(documentId);
        Intrinsics.checkExpressionValueIsNotNull(document, "Firebase.firestore\n     \u2026    .document(documentId)");
        Observable<b.d.d.w.g_2> snapshots = AppUtils.readDocument(document);
        TrafficUpdater updater = new TrafficUpdater<>(upload, download, collection, documentId);
        ObjectHelper.requireNonNull(updater, "mapper is null");
        // delayErrors is false, so the first failing read or update ends the Completable with that
        // error.
        ObservableFlatMapCompletableCompletable completable = new ObservableFlatMapCompletableCompletable(snapshots, updater, false);
        Intrinsics.checkExpressionValueIsNotNull(completable, "Firebase.firestore\n     \u2026ge(traffic)\n            }");
        return completable;
    }

    /**
     * Signs in, loads the user's document and saves it as the draft.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<User> signIn(String email, String password) {
        // An authentication error ends the chain before any Firestore read. UserDocumentLoader
        // picks users/<email> from the email argument, not from the auth result, and the draft is
        // saved only for a user that was mapped successfully.
        return Observable.<AuthResult>create(emitter -> TaskEmitters.emit(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password), emitter))
                .flatMap(new UserDocumentLoader<>(email))
                .map(UserMapper.INSTANCE)
                .doOnNext(user -> ((User) user).saveDraft());
    }

    /**
     * Creates the account, writes its document, sends the verification mail and saves the draft.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Completable signUp(String email, String password) {
        // The document write must complete before the verification step and the draft save run; a
        // failed write skips both. The saved draft holds the email and an empty second argument.
        return Observable.<AuthResult>create(emitter -> TaskEmitters.emit(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password), emitter))
                .flatMapCompletable(new UserCreationSaver<>(this, email))
                .doOnComplete(new VerificationEmailSender(this))
                .doOnComplete(() -> new User(email, "").saveDraft());
    }

    /**
     * Needs a saved draft: with none, the Observable fails at once with "Not found"; otherwise it
     * emits the user's document as User values until disposed.
     */
    public Observable<User> getCurrentUser() {
        User draft = User.Companion.getDraft();
        Observable observable;
        String expression;
        if (draft != null) {
            observable = Observable.create(new CurrentUserObservable<>(draft));
            expression = "Observable.create { emit\u2026              }\n        }";
        } else {
            Throwable error = new Throwable("Not found");
            ObjectHelper.requireNonNull(error, "exception is null");
            Callable errorSupplier = Functions.justCallable(error);
            ObjectHelper.requireNonNull(errorSupplier, "errorSupplier is null");
            observable = new ObservableError<>(errorSupplier);
            expression = "Observable.error(Throwable(\"Not found\"))";
        }
        Intrinsics.checkExpressionValueIsNotNull(observable, expression);
        return observable;
    }
}
