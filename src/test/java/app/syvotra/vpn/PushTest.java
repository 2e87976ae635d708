/*
 * Tests that drive several small classes of the push SDK, and OneSignal's focus handler, by
 * setting and reading their fields directly. Each test builds fresh instances, except for the
 * static flag on OSFocusHandler, which the test resets before running the runnable. The custom
 * tabs test builds a fake browser service from a dynamic proxy and registers it with Robolectric,
 * so binding succeeds without a real browser.
 */
package app.syvotra.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Binder;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsClient;

import b.a.*;
import b.a.v5.c;

import com.onesignal.OSFocusHandler;

import java.lang.reflect.Proxy;
import java.util.List;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The push SDK's pieces the app carries. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void tagReadsAddsAndRemovesAndRejectsWrongTypes() throws Exception {
        // org.json accepts unquoted keys and single-quoted strings, so these literals parse like
        // strict JSON.
        b2 tag = new b2(new JSONObject("{adds: {plan: 'year'}, removes: ['trial']}"));
        assertEquals("{\"plan\":\"year\"} [\"trial\"]", tag.a_5 + " " + tag.b_4);
        b2 empty = new b2(new JSONObject());
        assertEquals("null null", empty.a_5 + " " + empty.b_4);
        // Each wrong type must fail the constructor: an array where an object is expected, and an
        // object where an array is expected.
        assertThrows(JSONException.class, () -> new b2(new JSONObject("{adds: []}")));
        assertThrows(JSONException.class, () -> new b2(new JSONObject("{removes: {}}")));
    }

    @Test
    public void triggerHandlerIsPickedByWhetherAnEntryFired() {
        b1 picker = new b1();
        assertTrue(picker.a() instanceof q.d_2);
        // The map is looked up by the class's full name; one entry that fired and one that did not
        // are added to its list.
        picker.a.get(q.b_2.class.getName()).c().addAll(List.of(new c.a(false), new c.a(true)));
        assertTrue(picker.a() instanceof q.b_2);
        assertTrue(picker.b(List.of(new c.a(false), new c.a(true))) instanceof q.b_2);
        assertTrue(picker.b(List.of()) instanceof q.d_2);
    }

    @Test
    public void dismissalRunsOnTheController() {
        c0 controller = new c0();
        controller.t = new u5();
        controller.b_4 = "message";
        controller.u_2 = "shown";
        new a0(controller).a();
        new b0(controller).run();
        // The two counters and the flag go into one list, so a failure shows all three values at
        // once.
        assertEquals(List.of(1, 1, false), List.of(controller.fCalls, controller.eCalls, controller.l));
        assertNull(controller.u_2);
        c0 idle = new c0();
        new b0(idle).run();
        // A fresh controller with no message set must not reach the second call.
        assertEquals(List.of(0, true), List.of(idle.eCalls, idle.l));
    }

    @Test
    public void holderReportsWhetherItHoldsAValue() {
        a3 holder = new a3();
        assertFalse(holder.a());
        holder.a = new e4.e_2();
        assertTrue(holder.a());
    }

    @Test
    public void focusHandlerStopsOnItsRunnable() {
        // The flag is static and lives for the whole JVM, so it is cleared first to make the
        // assertion depend only on this run.
        OSFocusHandler.b_4 = false;
        a1.d.run();
        assertTrue(OSFocusHandler.b_4);
    }

    @Test
    public void customTabsConnectionWarmsUpTheBrowser() {
        // A one-element array lets the lambda record a value while the variable itself stays
        // effectively final.
        String[] called = {null};
        Binder binder = new Binder();
        binder.attachInterface((ICustomTabsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICustomTabsService.class}, (proxy, method, args) -> {
                    // The record is the method name joined to its first argument, so "warmup0"
                    // means warmup was called with flags 0.
                    called[0] = method.getName() + args[0];
                    return true;
                }), ICustomTabsService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindService(new ComponentName("com.browser", "Tabs"), binder);
        a4 connection = new a4("key", true);
        assertTrue(CustomTabsClient.bindCustomTabsService(Host.app(), "com.browser", connection));
        // The service connection is delivered through the main looper, so the warmup call happens
        // only after idling.
        Host.idle();
        assertEquals("warmup0", called[0]);
        assertEquals(List.of("key", true), List.of(connection.d, connection.e));
    }
}
