/*
 * Runs as a two-argument coroutine body. It first queries the other installed apps through
 * AppBridge using the worker's application context. It then posts a feature notification that
 * carries the stored request code. create builds a fresh copy bound to a new continuation, and
 * invoke runs that copy at once. invokeSuspend has no suspension point, so each run finishes in
 * one pass and returns Unit.
 */
package battery;

import android.content.Context;

import app.dynamite.AppBridge;

import com.bumptech.glide.f_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import notify.ScheduleWorker;


public final class CleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleWorker worker;
    public final int requestCode;
    public CleanupJob(ScheduleWorker worker, int requestCode, Continuation resumable) {
        // The arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, resumable);
        this.worker = worker;
        this.requestCode = requestCode;
    }

    @Override
    public final Continuation create(Object value, Continuation resumable) {
        return new CleanupJob(this.worker, this.requestCode, resumable);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // This copies the job with the given continuation and runs it at once, always returning
        // Unit.INSTANCE.
        CleanupJob job = (CleanupJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resumption before any work starts; invoke passes Unit,
        // so a direct run never throws here.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher ioExecutor = Dispatchers.getIO();
        Context applicationContext = this.worker.getApplicationContext();
        // Throws at once if the worker has no application context, rather than passing null on to
        // AppBridge.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // This call completes before f_2.postFeatureNotification below, so that step runs after it.
        AppBridge.getOtherInstalledApps(applicationContext);
        MainCoroutineDispatcher mainExecutor = Dispatchers.getMain();
        Context applicationContext2 = this.worker.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        // requestCode goes to f_2.postFeatureNotification unchanged.
        f_2.postFeatureNotification(applicationContext2, this.requestCode);
        return Unit.INSTANCE;
    }
}
