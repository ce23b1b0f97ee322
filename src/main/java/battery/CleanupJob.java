package battery;

import android.content.Context;

import app.dynamite.AppBridge;

import async.Dispatch;
import async.MainExecutor;
import async.TaskScope;

import callback.ProgressListener;

import com.bumptech.glide.f_2;

import common.Empty;

import mainthread.MainExecutorLoader;

import notify.ScheduleWorker;

import result.CloseableUtils;

import scheduling.IoExecutor;

import suspend.Resumable;

import support.Checks;

import task.SuspendTask;

/**
 * Each run is a fresh copy made by create, and invokeSuspend finishes all its work in one call
 * without suspending.
 */
public final class CleanupJob extends SuspendTask implements ProgressListener {
    public final ScheduleWorker worker;
    public final int requestCode;
    public CleanupJob(ScheduleWorker worker, int i, Resumable resumable) {
        super(resumable);
        this.worker = worker;
        this.requestCode = i;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        return new CleanupJob(this.worker, this.requestCode, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This copies the job with the given continuation and runs it at once, always returning
        // Empty.INSTANCE.
        CleanupJob job = (CleanupJob) create((TaskScope) obj, (Resumable) obj2);
        Empty unit = Empty.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CloseableUtils.checkResult(obj);
        IoExecutor ioExecutor = Dispatch.io;
        Context applicationContext = this.worker.getApplicationContext();
        Checks.checkValue("getApplicationContext(...)", applicationContext);
        // This call completes before f_2.E below, so that step runs after it.
        AppBridge.getOtherInstalledApps(applicationContext);
        MainExecutor mainExecutor = MainExecutorLoader.executor;
        Context applicationContext2 = this.worker.getApplicationContext();
        Checks.checkValue("getApplicationContext(...)", applicationContext2);
        // requestCode goes to f_2.E unchanged.
        f_2.E(applicationContext2, this.requestCode);
        return Empty.INSTANCE;
    }
}
