/*
 * refresh queues one RefreshWorker run 15 minutes out under WORK_NAME.
 */
package refresh;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import notify.RefreshWorker;

/**
 * Keeps the resident notification fresh: each RefreshWorker run, after re-posting the
 * notification, queues the next run 15 minutes later under one unique name (appended after the
 * run that is still going).
 */
public final class Refresher {
    public static final String WORK_NAME = "recpefresh_work";

    private Refresher() {
    }

    public static void refresh(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RefreshWorker.class)
                .setInitialDelay(15L, TimeUnit.MINUTES)
                .build();
        // APPEND_OR_REPLACE chains the new run after a pending or running one with this name. If
        // that earlier work failed or was cancelled, the chain is replaced, so a failure does not
        // block later refreshes.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
