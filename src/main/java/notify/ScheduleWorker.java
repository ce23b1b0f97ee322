package notify;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.f_2;

import app.promo.WorkScheduler;

import battery.CleanupJob;

import coroutines.Launcher;

import scopes.AppScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import work.NetworkRequirement;
import work.OneTimeRequest;
import work.OneTimeRequestBuilder;
import work.RequestBuilder;
import work.UriTriggers;
import work.WorkConstraints;
import work.WorkResult;

import workimpl.WorkController;

/**
 * Starts the first allowed code that is not yet in WorkScheduler.tasks. Once every code has been
 * used, it schedules a CacheResetWorker to run eight hours later.
 */
public final class ScheduleWorker extends Worker {

    public ScheduleWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final WorkResult doWork() {
        Log.d("Notify", "BM dowork");

        // first allowed code that has not been used yet, or -1
        int selectedApp = -1;
        // The scan follows the order of allowedCodes, so the earliest unused code wins. Entries
        // are unboxed through Number.
        Iterator it = WorkScheduler.allowedCodes.iterator();
        while (true) {
            if (!it.hasNext()) break;
            int code = ((Number) it.next()).intValue();
            if (!WorkScheduler.tasks.contains(code)) {
                selectedApp = code;
                break;
            }
        }

        // The value stays -1 when allowedCodes is empty or every code is already in tasks. A
        // negative allowed code also takes the reset branch.
        if (selectedApp >= 0) {
            // Code 1 launches a CleanupJob on AppScope, and every other code goes to f_2.E.
            if (selectedApp == 1) {
                CleanupJob cleanupJob = new CleanupJob(this, selectedApp, null);
                Launcher.launch(AppScope.INSTANCE, cleanupJob);
            } else {
                Context context = getApplicationContext();
                f_2.E(context, selectedApp);
            }
        } else {
            ArrayList tasks = WorkScheduler.tasks;
            Context context = getApplicationContext();
            // Any pending work under this unique name is cancelled before the new request is
            // enqueued under the same name.
            WorkController.getInstance(context).cancelUniqueWork("recpeset_work");
            NetworkRequirement networkRequirement = NetworkRequirement.NOT_REQUIRED;
            UriTriggers uriTriggers = new UriTriggers();
            WorkConstraints constraints = new WorkConstraints(0);
            constraints.networkType = networkRequirement;
            constraints.triggerContentUpdateDelay = -1L;
            constraints.triggerMaxContentDelay = -1L;
            constraints.contentUriTriggers = new UriTriggers();
            constraints.requiresCharging = false;
            int sdkInt = Build.VERSION.SDK_INT;
            constraints.requiresDeviceIdle = false;
            constraints.networkType = networkRequirement;
            constraints.requiresBatteryNotLow = false;
            constraints.requiresStorageNotLow = false;
            // Content URI triggers are only set on API 24 and above, with the same -1 delays as
            // the defaults above.
            if (sdkInt >= 24) {
                constraints.contentUriTriggers = uriTriggers;
                constraints.triggerContentUpdateDelay = -1L;
                constraints.triggerMaxContentDelay = -1L;
            }

            // After eight hours CacheResetWorker empties tasks, so codes can be picked again from
            // the start.
            RequestBuilder request = new OneTimeRequestBuilder(CacheResetWorker.class).setInitialDelay(8L, TimeUnit.HOURS);
            request.workSpec.constraints = constraints;
            OneTimeRequest workRequest = request.build();

            WorkController.getInstance(context)
                    .enqueueUniqueWork("recpeset_work", Collections.singletonList(workRequest));
        }
        return WorkResult.success();
    }
}
