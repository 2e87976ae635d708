/*
 * Tests for the User model: saving and loading its draft, deciding whether it counts as logged in,
 * and reading it from a Firestore users document. The draft test saves a user and reads it back
 * through the companion, then repeats with emails that must not count as logged in. The Firestore
 * test stores a document with a full purchase, reads it back, then overwrites it with a malformed
 * one.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.syvotra.vpn.domain.model.User;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user: its saved draft, who counts as logged in, and how a stored document reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    @Test
    public void draftComesBackOnlyForALoggedInEmail() {
        User user = new User("a@b.c", "pw");
        user.setProductId("month");
        user.saveDraft();
        User draft = User.Companion.getDraft();
        // The round trip must keep the user equal and keep its product id.
        assertEquals(user, draft);
        assertEquals("month", draft.getProductId());
        assertTrue(draft.isLogin());

        // For each of these emails, the saved draft must read back as null and the user must not
        // count as logged in.
        for (String email : new String[] {"stub", "sub", " "}) {
            new User(email, "pw").saveDraft();
            assertNull(email, User.Companion.getDraft());
            assertFalse(email, new User(email, "pw").isLogin());
        }
    }

    @Test
    public void fromFirebaseReadsTheStoredPurchase() {
        DocumentReference doc = FirebaseFirestore.getInstance().collection("users").document("a@b.c");
        Timestamp start = new Timestamp(1_600_000_000L, 0);
        doc.set(Map.of("email", "a@b.c", "password", "pw", "purchase",
                Map.of("type", "year", "start", start, "period", 12, "trialActivated", true)));
        User user = User.Companion.fromFirebase(doc.get().getResult());
        // This holds even though only the read user carries purchase fields, so the test relies on
        // equality ignoring them.
        assertEquals(new User("a@b.c", "pw"), user);
        assertEquals("year", user.getProductId());
        assertEquals(start, user.getPurchaseTime());
        // The period is compared with an Integer, so the stored number must come back as an
        // Integer, not a Long.
        assertEquals(Integer.valueOf(12), user.getPurchasePeriod());
        assertEquals(true, user.isTrialActivated());

        // A purchase that is a string instead of a map, and no email or password, must read back
        // as empty strings and null purchase fields rather than fail.
        doc.set(Map.of("purchase", "none"));
        user = User.Companion.fromFirebase(doc.get().getResult());
        assertEquals(new User("", ""), user);
        assertNull(user.getProductId());
        assertNull(user.getPurchasePeriod());
    }
}
