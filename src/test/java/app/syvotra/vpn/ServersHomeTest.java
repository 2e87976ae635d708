/*
 * Tests for the home page: the server list it opens, the login sync when it opens, and the connect
 * progress. home() starts MainActivity and takes the first child page of the main fragment,
 * setting main for later use. serverRows() opens the server list from home and collects each row's
 * title in view order. Data is seeded into Firestore before the page is opened, and results are
 * read back from views or from the anonymous document.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.syvotra.vpn.common.utils.DeviceUtils;
import app.syvotra.vpn.presentation.main.MainActivity;
import app.ui.main.MainFragment;

import b.d.d.w.g_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home syncs the login and runs the connect progress; it opens the server list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServersHomeTest {
    private MainActivity main;

    @Before
    public void start() {
        Host.ioOnCaller();
    }

    private Fragment home() {
        main = Host.startMain();
        // Index 0 of the main fragment's children is the home page.
        return ((MainFragment) Host.screen(main)).getChildFragmentManager().getFragments().get(0);
    }

    private List<String> serverRows() {
        Host.click(home(), R.id.btnServers);
        // The list lives in the fragment placed in the server screen's tab container, not in the
        // server screen itself.
        Fragment tab = Host.screen(main).getChildFragmentManager().findFragmentById(R.id.tabContainer);
        LinearLayout list = tab.requireView().findViewById(R.id.listServers);
        List<String> titles = new ArrayList<>();
        // Each child of the list is one server row, read in view order, so the returned list also
        // shows the order of the rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(Host.text(list.getChildAt(i), R.id.tv_title));
        }
        return titles;
    }

    @Test
    public void serverListShowsOneRowPerServerInTheQueryOrder() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("servers").document("de-1").set(Collections.singletonMap("name", "Frankfurt"));
        firestore.collection("servers").document("at-1").set(Collections.singletonMap("name", "Vienna"));
        // Vienna comes first although it was written second: the expected order follows the
        // document ids, with at-1 before de-1, not the order of the writes.
        assertEquals(List.of("Vienna", "Frankfurt"), serverRows());
    }

    @Test
    public void anEmptyServerCollectionShowsNoRows() {
        // With no server documents seeded, the list must have no rows.
        assertEquals(List.of(), serverRows());
    }

    @Test
    public void openingHomeSyncsTheLoginOfThisDevice() {
        home();
        // The document id is this device's anonymous id, so the sync must land under the same key
        // the app computes.
        g_2 anonymous = FirebaseFirestore.getInstance().collection("anonymous")
                .document(DeviceUtils.anonymousId.getValue()).get().getResult();
        assertNotNull(anonymous.d("lastLogin"));
        assertNotNull(anonymous.d("createAt"));
        // Compared as strings so the stored map and the freshly built device info can be matched
        // whatever their concrete types.
        assertEquals(DeviceUtils.getDeviceInfo(main).toString(), anonymous.get("deviceInfo").toString());
    }

    @Test
    public void connectRunsTheProgressToAHundredPercent() {
        Fragment home = home();
        View progress = home.requireView().findViewById(R.id.viewProgress);
        Host.click(home, R.id.btnConnect);
        // Three seconds of main-looper time let the whole progress animation run without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(main.getString(0x7f1100ac, "100%"), Host.text(home.requireView(), R.id.tvState));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100% the bar's width must equal its parent's width.
        assertEquals(((View) progress.getParent()).getWidth(), progress.getLayoutParams().width);
    }
}
