/*
 * Robolectric tests of the ads worker, which must store the banner flag before it posts the banner
 * event, and of the ads config parser, which keeps string values and leaves the rest null.
 */
package app.syvotra.vpn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.syvotra.vpn.common.utils.AdsWorker;
import app.syvotra.vpn.common.utils.AppUtils;
import app.syvotra.vpn.domain.model.AdsConfig;
import app.vpn.client.core.ads.AdsHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads worker re-enables the banner; the ads config reads from its Firebase map.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void adsWorkerSetsTheBannerFlagThenPostsTheBannerEvent() throws Exception {
        Context app = Host.app();
        SharedPreferences preferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // Written from WorkManager's threads and read by the test thread, hence a thread-safe
        // list.
        List<Boolean> flagAtEvent = new CopyOnWriteArrayList<>();
        // Records the stored flag at the moment each banner event arrives, which shows whether the
        // write came before the post.
        Disposable events = AppUtils.events.filter(AdsHelper.bannerEvent::equals)
                .subscribe(event -> flagAtEvent.add(preferences.getBoolean("KEY_SHOULD_SHOW_BANNER", false)));

        // Runs each worker directly on the thread that hands it over, instead of on a separate
        // pool.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(AdsWorker.class));
        // WorkManager's own tasks run on its background threads (Room refuses the main one).
        for (int i = 0; i < 100 && flagAtEvent.isEmpty(); i++) {
            Host.idle();
            // Polls for at most 100 rounds of 50 ms, about five seconds, until an event arrives.
            Thread.sleep(50);
        }
        events.dispose();
        // Exactly one event, seen with the flag already true.
        assertEquals(List.of(true), flagAtEvent);
    }

    @Test
    public void adsConfigReadsStringsAndLeavesOthersNull() {
        assertEquals(new AdsConfig("app", "ban", "yes"),
                AdsConfig.Companion.fromFirebase(Map.of("appId", "app", "banner", "ban", "show", "yes")));
        // A missing key and a non-string value both give null.
        assertEquals(new AdsConfig(null, "ban", null),
                AdsConfig.Companion.fromFirebase(Map.of("banner", "ban", "show", true)));
    }
}
