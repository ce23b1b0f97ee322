/*
 * Schedules ScheduleWorker as a single unique periodic job named "fecpunc_work" that repeats every
 * 15 minutes with no constraints. Each call cancels any existing job with that name and enqueues a
 * fresh one.
 */
package app.promo;

import android.content.Context;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import notify.ScheduleWorker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class WorkScheduler {
    public static final ArrayList tasks = new ArrayList();
    public static final ArrayList allowedCodes = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6)});

    public static void enqueueWork(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cancelling first stops any instance of the job that is still running. REPLACE alone also
        // swaps in the new request, but this makes the restart explicit.
        WorkManager.getInstance(context).cancelUniqueWork("fecpunc_work");
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        Constraints.Builder constraints = new Constraints.Builder();
        // Every constraint is turned off, so the worker runs without regard to network, charging,
        // idle state, battery or storage.
        constraints.setRequiredNetworkType(networkType);
        constraints.setRequiresCharging(false);
        constraints.setRequiresDeviceIdle(false);
        constraints.setRequiresBatteryNotLow(false);
        constraints.setRequiresStorageNotLow(false);
        // Only API 24 and up has content trigger delays; -1 leaves them unset.
        if (Build.VERSION.SDK_INT >= 24) {
            constraints.setTriggerContentUpdateDelay(-1L, TimeUnit.MILLISECONDS);
            constraints.setTriggerContentMaxDelay(-1L, TimeUnit.MILLISECONDS);
        }
        // Periodic work repeating every 15 minutes.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ScheduleWorker.class, 15L, TimeUnit.MINUTES);
        builder.setConstraints(constraints.build());
        PeriodicWorkRequest request = builder.build();
        // The name must match the one cancelled above, or this adds a second job instead of
        // replacing the first.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("fecpunc_work", ExistingPeriodicWorkPolicy.REPLACE, request);
    }
}
