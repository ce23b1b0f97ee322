/*
 * Coroutine body that runs AppBridge.getOtherInstalledApps with the stored context and replaces
 * the items of ScanViewModel.installedApps with the result. create makes a fresh instance for each
 * start, and invoke runs that instance to completion at once because the body never suspends.
 */
package app.scan;

import android.content.Context;

import app.dynamite.AppBridge;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.ResultKt;


import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Lists the other installed apps through AppBridge and publishes them to
 * ScanViewModel.installedApps.
 */
public final class InstalledAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept so that every instance built by create queries with the same context.
     */
    public final Context context;

    public InstalledAppsCoroutine(Context appContext, Continuation cont) {
        // Arity 2 matches Function2's two arguments, scope and completion.
        super(2, cont);
        context = appContext;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InstalledAppsCoroutine coroutine = (InstalledAppsCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend finishes without suspending, so its return value is not needed and Unit is
        // returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InstalledAppsCoroutine(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume result before any work starts.
        ResultKt.throwOnFailure(result);

        ArrayList list = AppBridge.getOtherInstalledApps(context);

        // Replaces whatever the repository holds, including the empty list set by startScan.
        ScanViewModel.installedApps.setItems(list);
        return Unit.INSTANCE;
    }


}
