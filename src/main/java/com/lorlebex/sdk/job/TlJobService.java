/*
 * Runs one quick scan per job invocation on a CloudScanClient built fresh from the service
 * context. onStartJob returns at once while the scan goes on, and each terminal listener callback
 * releases the job through jobFinished. Only onScanFinished, onScanError, onScanCanceled and
 * onScanInterrupt end the job, so a scan that never reaches one of them keeps it running until the
 * system stops it.
 */
package com.lorlebex.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.cloudscan.CloudScanListener;
import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * The periodic background job (CloudScanClient.scheduleBackgroundJob: every 3 hours, unmetered
 * network, charging). It runs a quick scan of the user apps, which refreshes the cached verdicts,
 * and finishes when that scan ends.
 */
public class TlJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        // A new client for each run, so nothing carries over between job invocations except what
        // the client itself persists.
        CloudScanClient client = new CloudScanClient.Builder(this).build();
        client.startQuickScan(new CloudScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onScanProgress(int progress, int totalCount, AppInfo appInfo) {
            }

            @Override
            public void onScanFinished(List<AppInfo> resultList) {
                // false means no back-off retry for this run; the periodic schedule still fires
                // the next one.
                jobFinished(params, false);
            }

            @Override
            public void onScanError(int errorCode, String errorMessage) {
                // An error ends the job the same way as success, without asking for a retry.
                jobFinished(params, false);
            }

            @Override
            public void onScanCanceled() {
                jobFinished(params, false);
            }

            @Override
            public void onScanInterrupt() {
                jobFinished(params, false);
            }
        });
        // true tells JobScheduler the work continues asynchronously, so the job stays active until
        // jobFinished is called from a callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // true asks JobScheduler to reschedule the job when the system stops it early; the scan
        // started in onStartJob is not touched here.
        return true;
    }
}
