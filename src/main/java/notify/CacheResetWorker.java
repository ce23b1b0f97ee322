/*
 * Worker that clears WorkScheduler.tasks and then calls enqueueWork, so scheduling starts again
 * with no codes used. It always reports success.
 */
package notify;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.promo.WorkScheduler;

public final class CacheResetWorker extends Worker {
    public CacheResetWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.d("Notify", "BO dowork");
        Context context = getApplicationContext();
        // The clear must come first: ScheduleWorker picks codes that are not in tasks, so clearing
        // makes every allowed code eligible again.
        WorkScheduler.tasks.clear();
        WorkScheduler.enqueueWork(context);
        return ListenableWorker.Result.success();
    }
}
