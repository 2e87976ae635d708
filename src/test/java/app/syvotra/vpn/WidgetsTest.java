/*
 * Tests the app's custom widgets, either inflated from the auth layout or built in code with
 * attribute sets from Robolectric. authScreen() sets up a NetworkErrorActivity and replaces its
 * content with the auth layout, giving a host for InputView and SnackBarView. Each test drives a
 * widget through clicks, touch events or looper time and reads the result back from child views,
 * drawable state, typeface spans or paint flags.
 */
package app.syvotra.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.*;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;

import androidx.core.content.res.ResourcesCompat;

import app.syvotra.vpn.common.widget.*;
import app.syvotra.vpn.presentation.other.NetworkErrorActivity;

import java.time.Duration;
import java.util.*;
import java.util.stream.IntStream;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** The app's widgets, from its layouts or from XML attributes. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private static Activity authScreen() {
        // The activity serves only as a host; its own content is replaced by the auth layout on
        // the next line.
        Activity activity = Robolectric.buildActivity(NetworkErrorActivity.class).setup().get();
        activity.setContentView(R.layout.fragment_auth);
        return activity;
    }

    @Test
    public void inputViewShowsItsXmlItsErrorAndItsIconsClearOrRevealTheText() {
        Activity screen = authScreen();
        InputView email = screen.findViewById(R.id.inputEmail);
        InputView password = screen.findViewById(R.id.inputPassword);
        View clear = email.findViewById(R.id.cbIcon);
        Host.idle();
        assertEquals(List.of("Email"), Host.texts(email));
        // The hint is a Spanned whose first five characters, "Email", must carry the app's regular
        // font through a CustomTypefaceSpan.
        Spanned hint = (Spanned) ((EditText) email.findViewById(R.id.editText)).getHint();
        assertSame(ResourcesCompat.getFont(screen, R.font.regular),
                hint.getSpans(0, 5, CustomTypefaceSpan.class)[0].typeface);
        // Built with only a label, the input must end up with an empty hint.
        InputView noHint = new InputView(screen, Robolectric.buildAttributeSet().addAttribute(R.attr.inputLabel, "Name").build());
        assertEquals("", ((EditText) noHint.findViewById(R.id.editText)).getHint().toString());
        email.setError(true);
        Host.idle();
        // Setting the error must add the custom error state to the view's drawable state.
        assertTrue(IntStream.of(email.getDrawableState()).anyMatch(s -> s == R.attr.state_error));

        List<String> changes = new ArrayList<>();
        // The Kotlin callback must return Unit; ArrayList.add always returns true, so Unit is
        // returned after recording each text.
        email.setOnTextChanged(text -> changes.add(text) ? Unit.INSTANCE : null);
        // Clicking the password input first keeps the email input unfocused, so typing into email
        // must leave its clear icon hidden.
        password.performClick();
        ((EditText) email.findViewById(R.id.editText)).setText("a@b.c");
        assertEquals(View.INVISIBLE, clear.getVisibility());
        email.performClick();
        // Clicking the email input shows the clear icon for its non-empty text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        Host.idle();
        // Two changes are recorded: the typed text, then the empty text left by the clear.
        assertEquals(List.of("a@b.c", ""), changes);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // Clearing the text also removes the error state set earlier.
        assertFalse(IntStream.of(email.getDrawableState()).anyMatch(s -> s == R.attr.state_error));

        EditText secret = password.findViewById(R.id.editText);
        password.findViewById(R.id.cbIcon).performClick();
        // The first click on the password icon reveals the text by removing the transformation;
        // the second restores the password masking.
        assertNull(secret.getTransformationMethod());
        password.findViewById(R.id.cbIcon).performClick();
        assertTrue(secret.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static String shown(View item) {
        String shown = "";
        for (int id : new int[] {R.id.img_flag, R.id.tv_title, R.id.tv_description, R.id.tv_price}) {
            View view = item.findViewById(id);
            // Each child adds "- " if gone, its text and a space if it is a TextView, or "+ " if
            // it is some other visible view. For the bare item this gives "- ", then " " for a
            // visible title with empty text, then "- " twice, so "-  - - ".
            shown += view.getVisibility() == View.GONE ? "- " : view instanceof TextView ? ((TextView) view).getText() + " " : "+ ";
        }
        // The check mark's state is read from the resource id its background drawable was created
        // from.
        return shown + shadowOf(item.findViewById(R.id.img_check).getBackground()).getCreatedFromResId();
    }

    @Test
    public void selectionItemShowsItsAttributesAndHidesWhatIsMissing() {
        Activity screen = authScreen();
        SelectionItemView full = new SelectionItemView(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemFlag, "@mipmap/ic_clear_off").addAttribute(R.attr.itemTitle, "Paris")
                .addAttribute(R.attr.itemDescription, "France").addAttribute(R.attr.itemPrice, "$1")
                .addAttribute(R.attr.itemAction, "1").build());
        SelectionItemView bare = new SelectionItemView(screen, null);
        // With every attribute set, all four parts show, and action 1 gives the done drawable.
        assertEquals("+ Paris France $1 " + R.drawable.ic_item_wifi_state_done, shown(full));
        assertEquals("-  - - " + R.drawable.ic_item_wifi_state_uncheck, shown(bare));
        bare.setEndAction(2);
        // Changing the end action after construction must swap the drawable from uncheck to check.
        assertEquals("-  - - " + R.drawable.ic_item_wifi_state_check, shown(bare));
    }

    @Test
    public void snackBarShowsItsMessageFadingIn() {
        SnackBarView bar = authScreen().findViewById(R.id.snackBar);
        bar.show("Sent");
        // Right after show the bar is fully transparent, and one second of looper time brings it
        // to full opacity with the message shown.
        assertEquals(0f, bar.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sent"), Host.texts(bar));
        assertEquals(1f, bar.getAlpha(), 0f);
    }

    private static void drag(View pager) {
        // The xs values are fractions of the width, so the drag runs from 90% to 10% of the pager,
        // a leftward swipe toward the next page.
        int[] actions = {0, 2, 2, 1}; // down, move, move, up
        float[] xs = {.9f, .8f, .1f, .1f};
        for (int i = 0; i < 4; i++) {
            // The arguments are down time, event time, action, x, y and meta state; events are
            // spaced 100 ms apart.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, actions[i], xs[i] * pager.getWidth(), 9, 0));
        }
    }

    @Test
    public void mainPagerIgnoresDragsWhileLockedAndSwipesWhenUnlocked() {
        NonSwipeAbleViewPager pager = Host.screen(Host.startMain()).requireView().findViewById(R.id.viewPager);
        drag(pager);
        // While locked, the drag must leave the first page selected and report no horizontal
        // scrolling.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(pager.canScrollHorizontally(1));
        pager.setSwipeLocked(false);
        assertTrue(pager.canScrollHorizontally(1));
        drag(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typefaceSpanFakesOnlyTheStylesTheNewFaceLacks() {
        Typeface boldItalic = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        TextPaint paint = new TextPaint(), styled = new TextPaint();
        paint.setTypeface(boldItalic);
        styled.setTypeface(boldItalic);
        // The span's face has no style while the paint asks for bold italic, so both must be
        // faked: fake bold on and a skew of -0.25 for italic.
        new CustomTypefaceSpan("regular", Typeface.DEFAULT).updateDrawState(paint);
        // Applying a face that already has both styles must fake neither, leaving fake bold off
        // and no skew.
        CustomTypefaceSpan.applyTypeface(styled, boldItalic);
        assertEquals("true -0.25, false 0.0", paint.isFakeBoldText() + " " + paint.getTextSkewX() + ", "
                + styled.isFakeBoldText() + " " + styled.getTextSkewX());
    }
}
