/*
 * Turns (size, pkgName) progress callbacks into ScanTotalUpdater runnables posted on the
 * fragment's UI thread. Each runnable carries the shared LongRef, so the shown figure is that
 * total plus the reported size. Type 0 selects updater variant 0 and every other type selects
 * variant 1.
 */
package app.scan2;

import cache.CacheCleanFragment;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.model.LongRef;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProgressCallback extends Lambda implements Function2 {
    // Passed on to ScanTotalUpdater to select its run body.
    public final int type;
    public final CacheCleanFragment activity;
    public final LongRef totalSize;

    public ProgressCallback(CacheCleanFragment fragment, LongRef totalSize, int type) {
        super(2);
        this.type = type;
        this.activity = fragment;
        this.totalSize = totalSize;
    }

    /**
     * Only builds and posts the runnable; no view is touched on the calling thread.
     */
    public final void reportProgress(String pkgName, long size) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(pkgName, "pkgName");
                CacheCleanFragment cacheCleanFragment = activity;
                cacheCleanFragment.runOnUiThread(new ScanTotalUpdater(cacheCleanFragment, pkgName, totalSize, size, 0));
                break;
            default:
                Intrinsics.checkNotNullParameter(pkgName, "pkgName");
                CacheCleanFragment cacheCleanFragment2 = activity;
                cacheCleanFragment2.runOnUiThread(new ScanTotalUpdater(cacheCleanFragment2, pkgName, totalSize, size, 1));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order is size first, then package name; swapping them throws
        // ClassCastException.
        long size = ((Number) obj).longValue();
        String pkgName = (String) obj2;
        // Both branches make the same call; type matters only inside reportProgress.
        switch (type) {
            case 0:
                reportProgress(pkgName, size);
                break;
            default:
                reportProgress(pkgName, size);
                break;
        }
        return Unit.INSTANCE;
    }
}
