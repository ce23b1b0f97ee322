/*
 * Runs as a WorkManager job, and both calls receive the application context rather than the worker
 * itself.
 */
package notify;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.f_2;

import refresh.Refresher;

/**
 * Calls f_2.postResidentNotification and then Refresher.refresh. It reports success without checking either call.
 */
public final class RefreshWorker extends Worker {
    public RefreshWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.d("Notify", "BP dowork");
        Context applicationContext = getApplicationContext();
        f_2.postResidentNotification(applicationContext);
        Context context = getApplicationContext();
        Refresher.refresh(context);
        // Neither call is wrapped in a try, so an exception from either escapes doWork, and
        // WorkManager then treats the run as failed rather than returning this success.
        return ListenableWorker.Result.success();
    }
}
