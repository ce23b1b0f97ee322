package app.scan2;

import cache.CacheCleanFragment;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.model.LongRef;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Listener for scan progress (size, pkgName) that posts a ScanTotalUpdater carrying its own type
 * and the shared total holder.
 */
public final class ProgressCallback extends Lambda implements Function2 {
    // Passed on to ScanTotalUpdater to select its run body.
    public final int type;
    public final CacheCleanFragment activity;
    public final LongRef totalSize;

    public ProgressCallback(CacheCleanFragment cacheCleanFragment, LongRef longRef, int i) {
        super(2);
        type = i;
        this.activity = cacheCleanFragment;
        this.totalSize = longRef;
    }

    /**
     * A null pkgName throws here, so nothing is posted for it.
     */
    public final void reportProgress(String str, long j) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "pkgName");
                CacheCleanFragment cacheCleanFragment = activity;
                cacheCleanFragment.runOnUiThread(new ScanTotalUpdater(cacheCleanFragment, str, totalSize, j, 0));
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "pkgName");
                CacheCleanFragment cacheCleanFragment2 = activity;
                cacheCleanFragment2.runOnUiThread(new ScanTotalUpdater(cacheCleanFragment2, str, totalSize, j, 1));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Size arrives first and pkgName second, the reverse of reportProgress's parameter order.
        long longValue = ((Number) obj).longValue();
        String str = (String) obj2;
        // Both cases run the same code.
        switch (type) {
            case 0:
                reportProgress(str, longValue);
                break;
            default:
                reportProgress(str, longValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
