/*
 * JobService that posts the resident notification when a job starts and finishes at once.
 */
package notify;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.bumptech.glide.f_2;

public final class RescheduleJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        Log.d("Notify", "onStartJob");
        Context context = getApplicationContext();
        f_2.postResidentNotification(context);
        // false tells the system the work is already done on this thread, so no jobFinished call
        // follows.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // false asks the system not to reschedule the job when it is stopped.
        return false;
    }
}
