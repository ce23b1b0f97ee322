/*
 * Worker that walks WorkScheduler.allowedCodes in order and acts on the first code that is not yet
 * in WorkScheduler.tasks. When every code is already in tasks, it replaces the unique work named
 * recpeset_work with a CacheResetWorker due in eight hours. That worker clears tasks, so the cycle
 * can begin again. Every branch reports success.
 */
package notify;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.f_2;

import app.promo.WorkScheduler;

import battery.CleanupJob;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ScheduleWorker extends Worker {

    public ScheduleWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.d("Notify", "BM dowork");

        // first allowed code that has not been used yet, or -1
        int selectedCode = -1;
        // The iteration order of allowedCodes decides which code wins; for example, with codes [0,
        // 1, 2] and tasks {0}, code 1 is selected.
        Iterator it = WorkScheduler.allowedCodes.iterator();
        while (true) {
            if (!it.hasNext()) break;
            int code = ((Number) it.next()).intValue();
            if (!WorkScheduler.tasks.contains(code)) {
                selectedCode = code;
                break;
            }
        }

        // A negative code in allowedCodes is treated the same as finding no unused code.
        if (selectedCode >= 0) {
            // Code 1 launches a CleanupJob on AppScope, and every other code goes to f_2.postFeatureNotification.
            if (selectedCode == 1) {
                CleanupJob cleanupJob = new CleanupJob(this, selectedCode, null);
                // The coroutine is launched on GlobalScope with default start, so doWork returns
                // without waiting and the job's outcome has no effect on the result.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cleanupJob);
            } else {
                Context context = getApplicationContext();
                f_2.postFeatureNotification(context, selectedCode);
            }
        } else {
            Context context = getApplicationContext();
            // Cancels any pending reset first; the enqueue below also uses REPLACE, so only one
            // reset stays queued.
            WorkManager.getInstance(context).cancelUniqueWork("recpeset_work");
            // Every constraint is relaxed, so only the initial delay decides when the reset runs.
            NetworkType networkRequirement = NetworkType.NOT_REQUIRED;
            Constraints.Builder constraints = new Constraints.Builder();
            constraints.setRequiredNetworkType(networkRequirement);
            constraints.setRequiresCharging(false);
            int sdkInt = Build.VERSION.SDK_INT;
            constraints.setRequiresDeviceIdle(false);
            constraints.setRequiresBatteryNotLow(false);
            constraints.setRequiresStorageNotLow(false);
            // Content trigger delays exist only on API 24 and above; -1 leaves them unset.
            if (sdkInt >= Build.VERSION_CODES.N) {
                constraints.setTriggerContentUpdateDelay(-1L, TimeUnit.MILLISECONDS);
                constraints.setTriggerContentMaxDelay(-1L, TimeUnit.MILLISECONDS);
            }

            // Eight hours after this run, CacheResetWorker clears tasks and calls enqueueWork
            // again.
            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(CacheResetWorker.class).setInitialDelay(8L, TimeUnit.HOURS);
            request.setConstraints(constraints.build());
            OneTimeWorkRequest workRequest = request.build();

            WorkManager.getInstance(context)
                    .enqueueUniqueWork("recpeset_work", ExistingWorkPolicy.REPLACE, workRequest);
        }
        // Success is returned in both branches; neither the notification, the coroutine nor the
        // enqueue result is checked.
        return ListenableWorker.Result.success();
    }
}
