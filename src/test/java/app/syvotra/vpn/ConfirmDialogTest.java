/*
 * Robolectric tests of the confirm dialog, hosted in the network error activity. Its texts appear
 * in order, every button closes it before any action runs, and missing optional buttons are
 * hidden. A missing required text makes showing it throw.
 */
package app.syvotra.vpn;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.syvotra.vpn.presentation.other.NetworkErrorActivity;
import app.ui.dialog.ConfirmDialogFragment;

import java.util.*;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The confirm dialog: its texts, and buttons that dismiss it, then act. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Sets the texts before showing, then commits the transaction and runs the looper so the
     * dialog exists on return.
     */
    private static ConfirmDialogFragment show(String title, String message, String positive, String negative, String other) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.positiveText = positive;
        dialog.negativeText = negative;
        dialog.otherText = other;
        FragmentManager fm = Robolectric.buildActivity(NetworkErrorActivity.class).setup().get()
                .getSupportFragmentManager();
        dialog.show(fm, "confirm");
        fm.executePendingTransactions();
        Host.idle();
        return dialog;
    }

    @Test
    public void dialogShowsItsTextsAndEachButtonDismissesBeforeItsAction() {
        int[] buttons = {R.id.imgClose, R.id.tvNegative, R.id.tvPositive, R.id.tvOther};
        // Close and negative run no action; positive and other run theirs, and the recorded false
        // shows the dialog was already dismissed when they ran.
        String[] expected = {"[]", "[]", "[positive shown:false]", "[other shown:false]"};
        for (int i = 0; i < 4; i++) {
            ConfirmDialogFragment dialog = show("Sign out?", "Sure?", "Yes", "No", "Later");
            Dialog shown = dialog.getDialog();
            // The texts in layout order: title, message, positive, negative, other.
            assertEquals(List.of("Sign out?", "Sure?", "Yes", "No", "Later"), Host.texts(shown.getWindow().getDecorView()));
            List<String> ran = new ArrayList<>();
            // add always returns true for a list, so the action returns Unit.
            dialog.positiveAction = () -> ran.add("positive shown:" + shown.isShowing()) ? Unit.INSTANCE : null;
            dialog.otherAction = () -> ran.add("other shown:" + shown.isShowing()) ? Unit.INSTANCE : null;
            shown.findViewById(buttons[i]).performClick();
            assertFalse(shown.isShowing());
            assertEquals(expected[i], ran.toString());
        }
    }

    @Test
    public void optionalButtonsStayGoneAndANullActionOnlyDismisses() {
        // Null negative and other texts hide those buttons; positive has no action set, so
        // clicking it only dismisses.
        Dialog shown = show("Saved", "Done.", "OK", null, null).getDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.tvNegative).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.tvOther).getVisibility());
        shown.findViewById(R.id.tvPositive).performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void dialogWithoutTitleMessageOrPositiveTextThrows() {
        for (String[] texts : new String[][] {{null, "M", "P"}, {"T", null, "P"}, {"T", "M", null}}) {
            // Title, message and positive text are each required; leaving any one out throws.
            assertThrows(UninitializedPropertyAccessException.class, () -> show(texts[0], texts[1], texts[2], null, null));
        }
    }
}
