/*
 * Posts one of two UI-thread runnables and reads its two arguments according to type. Type 0
 * treats them as (size, pkgName) and posts a ScanProgressUpdater with variant 0; any other type
 * treats them as (list, total size) and posts a CleanRunnable.
 */
package app.scan2;

import cache.CacheCleanFragment;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResultPoster extends Lambda implements Function2 {
    // 0: progress (size, pkgName); otherwise: result (list, size).
    public final int type;
    public final CacheCleanFragment activity;

    public ResultPoster(CacheCleanFragment fragment, int type) {
        super(2);
        this.type = type;
        this.activity = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                // The casts run before the null check, so a wrongly typed argument fails here and
                // nothing is posted.
                long size = ((Number) obj).longValue();
                String pkgName = (String) obj2;
                Intrinsics.checkNotNullParameter(pkgName, "pkgName");
                CacheCleanFragment cacheCleanFragment = this.activity;
                cacheCleanFragment.runOnUiThread(new ScanProgressUpdater(cacheCleanFragment, pkgName, size, 0));
                break;
            default:
                List list = (List) obj;
                // The second argument must be a Number; it is passed on as the total and is not
                // added to anything here.
                long totalSize = ((Number) obj2).longValue();
                Intrinsics.checkNotNullParameter(list, "list");
                CacheCleanFragment cacheCleanFragment2 = this.activity;
                cacheCleanFragment2.runOnUiThread(new CleanRunnable(cacheCleanFragment2, list, totalSize));
                break;
        }
        return unit;
    }
}
