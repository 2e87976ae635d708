/*
 * Checks the app's Completable and Observable transformers with real RxJava threads. Each source
 * records the thread it runs on and counts down a shared latch, and each subscriber records the
 * thread it receives on. Once the latch opens, the work threads must be io threads and nothing may
 * have been delivered yet, because Robolectric's main looper has not run. After idling, both
 * deliveries must be on the main thread.
 */
package app.syvotra.vpn;

import static org.junit.Assert.*;

import android.os.Looper;

import app.rx.ObservableSchedulingTransformer;
import app.rx.SchedulingTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's transformers: work on the io scheduler, results on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    @Test
    public void transformersWorkOnIoAndDeliverOnMain() throws Exception {
        // Clears any scheduler hooks left by earlier tests in the same JVM, so the real io
        // scheduler runs here.
        RxJavaPlugins.reset();
        // Slots 0 and 2 hold the threads the two sources ran on, and slots 1 and 3 the threads
        // their results arrived on.
        Thread[] threads = new Thread[4];
        // One count per source; the main thread waits on it instead of sleeping.
        CountDownLatch ioDone = new CountDownLatch(2);
        Completable.create(emitter -> {
            threads[0] = Thread.currentThread();
            emitter.onComplete();
            // The count drops after onComplete, so the completion is already queued for the main
            // thread when the latch opens.
            ioDone.countDown();
        }).compose(SchedulingTransformer.INSTANCE).subscribe(() -> threads[1] = Thread.currentThread());
        Observable.create(emitter -> {
            threads[2] = Thread.currentThread();
            emitter.onNext("item");
            ioDone.countDown();
        }).compose(ObservableSchedulingTransformer.INSTANCE).subscribe(item -> threads[3] = Thread.currentThread());

        assertTrue(ioDone.await(5, TimeUnit.SECONDS));
        // i takes 0 and 2, pairing each work slot with the delivery slot after it.
        for (int i = 0; i < 4; i += 2) {
            // RxJava 2 names the threads of its io scheduler with this prefix.
            assertTrue(threads[i].getName().startsWith("RxCachedThreadScheduler-"));
            // Still null because the main looper is paused until idled, which shows that delivery
            // is posted to it rather than run inline.
            assertNull(threads[i + 1]);
        }
        Host.idle();
        Thread main = Looper.getMainLooper().getThread();
        assertEquals(Arrays.asList(main, main), Arrays.asList(threads[1], threads[3]));
    }
}
