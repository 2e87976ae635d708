/*
 * Background WorkManager task that turns on the stored banner flag, posts the banner event and
 * always finishes with success.
 */
package app.syvotra.vpn.common.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.vpn.client.core.ads.AdsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AdsWorker extends Worker {
    public final Context context;

    public AdsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParameters, "wp");
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The flag is written before the event is posted. No path returns retry or failure, so the
        // work is never rescheduled because of an error.
        AppUtils.saveBoolean("KEY_SHOULD_SHOW_BANNER", true);
        AdsHelper.Companion companion = AdsHelper.Companion;
        AppUtils.postEvent(this, AdsHelper.bannerEvent);
        ListenableWorker.Result success = new ListenableWorker.Result.Success();
        Intrinsics.checkExpressionValueIsNotNull(success, "Result.success()");
        return success;
    }
}
