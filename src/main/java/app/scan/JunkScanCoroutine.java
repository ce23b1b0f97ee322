package app.scan;

import android.content.Context;

import app.dynamite.AppBridge;

import base.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.MainDispatcher;

import dispatch.MainDispatcherLoader;

import functions.ProgressListener;

import java.util.ArrayList;

import result.ResultSupport;

import scheduling.BackgroundDispatcher;

import suspend.SuspendLambda;

/**
 * Lists the other installed apps through AppBridge and publishes them to
 * ScanViewModel.junkRepository.
 */
public final class JunkScanCoroutine extends SuspendLambda implements ProgressListener {
    public final Context context;

    public JunkScanCoroutine(Context appContext, Continuation cont) {
        super(cont);
        context =appContext;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        JunkScanCoroutine coroutine = (JunkScanCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        JunkScanCoroutine junkScanCoroutine = new JunkScanCoroutine(context, completion);
        return junkScanCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume result before any work starts.
        ResultSupport.throwOnFailure(result);
        BackgroundDispatcher dispatcher = Dispatchers.BACKGROUND;

        ArrayList list = AppBridge.getOtherInstalledApps(context);

        MainDispatcher mainDispatcher = MainDispatcherLoader.MAIN;
        // Replaces whatever the repository holds, including the empty list set by startScan.
        ScanViewModel.junkRepository.setItems(list);
        return Unit.INSTANCE;
    }


}
