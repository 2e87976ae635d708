/*
 * Tests the Firestore user repository and the sync it performs. Each test gets a new repository
 * whose context is set in an instance initializer, then either calls syncUserData with a SyncType
 * and reads the anonymous document for this device, or uses the repository's Rx methods and checks
 * the emitted values, the users document and the saved draft. The helpers read documents back
 * through get().getResult(), so each check sees what has been stored.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.common.utils.SyncType;
import app.syvotra.vpn.data.sync.FirestoreUserRepository;
import app.syvotra.vpn.domain.model.User;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sync of the anonymous document, the current user's stream, sign up and sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * JUnit makes a new test instance per method, so each test has its own repository.
     */
    private final FirestoreUserRepository repo = new FirestoreUserRepository();

    {
        // Set in an instance initializer, so the context is in place before any test method runs.
        repo.contextApp = Host.app();
    }

    private static DocumentReference doc(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id);
    }

    private static Map<String, Object> data(DocumentReference doc) {
        return doc.get().getResult().getData();
    }

    private static Map<String, Object> anonymous() {
        // Returns null when the document does not exist, which the traffic test uses to show
        // nothing was created.
        return data(doc("anonymous", DeviceUtils.anonymousId.getValue()));
    }

    @Test
    public void homeSyncsLoginInfoToTheAnonymousDocument() {
        Host.startMain();
        // Just opening Main writes exactly these three fields and nothing else.
        assertEquals(Set.of("lastLogin", "deviceInfo", "createAt"), anonymous().keySet());
    }

    @Test
    public void loginKeepsTheFirstCreateAtAndPurchaseDeletionRemovesOnlyThePurchase() {
        doc("anonymous", DeviceUtils.anonymousId.getValue())
                .set(Map.of("createAt", "2020-01-01 00:00:00", "purchase", Map.of("type", "month")));
        FirestoreUserRepository.syncUserData(repo, SyncType.LOGIN_INFO, null, 0, 0, 12);
        assertEquals(Set.of("createAt", "purchase", "lastLogin", "deviceInfo"), anonymous().keySet());
        // The login sync adds its fields but must not overwrite an existing createAt.
        assertEquals("2020-01-01 00:00:00", anonymous().get("createAt"));

        FirestoreUserRepository.syncUserData(repo, SyncType.PURCHASE_DELETED, null, 0, 0, 12);
        // Deleting the purchase removes only that field and keeps the login fields written before.
        assertEquals(Set.of("createAt", "lastLogin", "deviceInfo"), anonymous().keySet());
    }

    @Test
    public void trafficAddsToTheStoredTotalsAndAMissingDocumentIsOnlyLogged() {
        FirestoreUserRepository.syncUserData(repo, SyncType.TRAFFIC, null, 50, 3, 0);
        // With no document, the traffic sync must not create one.
        assertNull(anonymous());

        doc("anonymous", DeviceUtils.anonymousId.getValue())
                .set(Map.of("traffic", Map.of("upload", 100L, "download", 7L), "lastLogin", "x"));
        FirestoreUserRepository.syncUserData(repo, SyncType.TRAFFIC, null, 50, 3, 0);
        Map<?, ?> traffic = (Map<?, ?>) anonymous().get("traffic");
        // The sync adds to what is stored: 100 + 50 = 150 for upload and 7 + 3 = 10 for download.
        assertEquals(150L, traffic.get("upload"));
        assertEquals(10L, traffic.get("download"));
        assertNotNull(traffic.get("updateAt"));
        assertEquals("x", anonymous().get("lastLogin"));
    }

    @Test
    public void currentUserStreamsTheDraftUsersDocumentAndFailsWithoutADraft() {
        // Without a saved draft there is no email to look up, so the stream must fail with "Not
        // found".
        repo.getCurrentUser().test().assertErrorMessage("Not found");

        new User("a@b.c", "").saveDraft();
        doc("users", "a@b.c").set(Map.of("email", "a@b.c"));
        // Subscribing before the update means the observer sees the document as first stored and
        // then its change.
        TestObserver<User> users = repo.getCurrentUser().test();
        Host.idle();
        doc("users", "a@b.c").set(Map.of("email", "a@b.c", "purchase", Map.of("type", "year")));
        Host.idle();
        // Two values, one per document state: first without a purchase, then with the year
        // purchase.
        users.assertValueCount(2);
        assertNull(users.values().get(0).getProductId());
        assertEquals("year", users.values().get(1).getProductId());
        users.dispose();
        // Disposing must also remove the document listener, leaving none on this path.
        assertEquals(0, FirebaseFirestore.getInstance().listenerCount("users/a@b.c"));
    }

    @Test
    public void signUpWritesTheUserAndSignInLoadsItButNotWithAWrongPassword() {
        repo.signUp("a@b.c", "secret").test().assertComplete();
        Host.idle();
        Map<String, Object> data = data(doc("users", "a@b.c"));
        // The stored fields must not include the password.
        assertEquals(Set.of("email", "createAt", "deviceInfo"), data.keySet());
        assertEquals("a@b.c", data.get("email"));
        assertEquals(List.of("a@b.c"), FirebaseAuth.getInstance().sentVerificationEmails);
        assertEquals("a@b.c", User.Companion.getDraft().getEmail());

        // Clearing the saved "User" string removes the draft, so the draft checks after sign-in
        // depend on the sign-in alone.
        AppUtils.saveString("User", null);
        repo.signIn("a@b.c", "wrong").test().assertNoValues().assertError(Exception.class);
        // A failed sign-in must leave no draft behind.
        assertNull(User.Companion.getDraft());
        repo.signIn("a@b.c", "secret").test().assertValue(user -> user.getEmail().equals("a@b.c"));
        assertEquals("a@b.c", User.Companion.getDraft().getEmail());
    }
}
