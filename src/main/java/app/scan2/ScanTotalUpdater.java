/*
 * Shows on the UI thread the package being scanned and a running figure equal to the shared
 * LongRef's value plus the size carried by this instance. It is posted by ProgressCallback. Both
 * variants run the same body, so type does not change the result. The LongRef is read when run
 * executes, not when the runnable is posted, and unlike ScanProgressUpdater nothing here checks
 * isScanning.
 */
package app.scan2;

import android.content.Context;
import android.widget.TextView;

import app.databinding.ActivityBinding;

import cache.CacheCleanFragment;


import cleaner.photo.battery.filemanager.easy.R;

import app.clean.model.LongRef;

import app.core.CleanerApp;
import kotlin.jvm.internal.Intrinsics;


public final class ScanTotalUpdater implements Runnable {
    // Selects which of the two run bodies this instance performs.
    public final int type;
    public final CacheCleanFragment activity;
    public final String pkgName;
    public final LongRef totalSize;
    /**
     * Holds the size argument that ProgressCallback.reportProgress receives.
     */
    public final long elapsed;

    public ScanTotalUpdater(CacheCleanFragment fragment, String pkgName, LongRef totalSize, long elapsed, int type) {
        this.type = type;
        this.activity = fragment;
        this.pkgName = pkgName;
        this.totalSize = totalSize;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CacheCleanFragment cacheCleanFragment = this.activity;
                Intrinsics.checkNotNullParameter(cacheCleanFragment, "this$0");
                Intrinsics.checkNotNullParameter(pkgName, "$pkgName");
                // All three stored values are checked before the binding is touched.
                Intrinsics.checkNotNullParameter(totalSize, "$totalSize");
                ActivityBinding activityBinding = cacheCleanFragment.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Never reached: the call before it always throws when binding is unset.
                    throw null;
                }
                TextView textView = activityBinding.scanningText;
                Context context = CleanerApp.appContext;
                // A null application context throws NullPointerException before the text changes.
                Intrinsics.checkNotNull(context);
                textView.setText(context.getString(R.string.scanning) + pkgName);
                ActivityBinding activityBinding2 = cacheCleanFragment.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sum is only shown and never stored back, so repeated updates do not
                // accumulate. Example: totalSize.value 4000 and elapsed 512 show 4512; a later
                // update with 700 shows 4700.
                activityBinding2.sizeView.showSize(totalSize.value + elapsed);
                break;
            // Same steps as case 0, reading the same fields.
            default:
                CacheCleanFragment cacheCleanFragment2 = this.activity;
                Intrinsics.checkNotNullParameter(cacheCleanFragment2, "this$0");
                Intrinsics.checkNotNullParameter(pkgName, "$pkgName");
                Intrinsics.checkNotNullParameter(totalSize, "$totalSize");
                ActivityBinding activityBinding3 = cacheCleanFragment2.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = activityBinding3.scanningText;
                Context context2 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context2);
                textView2.setText(context2.getString(R.string.scanning) + pkgName);
                ActivityBinding activityBinding4 = cacheCleanFragment2.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding4.sizeView.showSize(totalSize.value + elapsed);
                break;
        }
    }
}
