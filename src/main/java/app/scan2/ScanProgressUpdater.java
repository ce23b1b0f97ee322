/*
 * Updates the scan screen from the UI thread with a package name and a size, writing through the
 * fragment's binding. Variant 0, posted by ResultPoster, applies only while isScanning is set and
 * shows scannedSize plus this size. Any other variant always applies, shows the size alone and
 * then ends the scan through onScanFinished. Both variants need binding and CleanerApp.appContext
 * to be set before they run.
 */
package app.scan2;

import android.content.Context;
import android.widget.TextView;

import app.databinding.ActivityBinding;

import cache.CacheCleanFragment;


import cleaner.photo.battery.filemanager.easy.R;

import app.core.CleanerApp;
import kotlin.jvm.internal.Intrinsics;


public final class ScanProgressUpdater implements Runnable {
    // Selects which of the two run bodies this instance performs.
    public final int type;
    public final CacheCleanFragment activity;
    public final String pkgName;
    public final long size;

    public ScanProgressUpdater(CacheCleanFragment fragment, String pkgName, long size, int type) {
        this.type = type;
        this.activity = fragment;
        this.pkgName = pkgName;
        this.size = size;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Progress update, shown only while the scan is running.
                CacheCleanFragment cacheCleanFragment = activity;
                Intrinsics.checkNotNullParameter(cacheCleanFragment, "this$0");
                Intrinsics.checkNotNullParameter(pkgName, "$pkgName");
                // An update that runs after the scan has stopped is dropped and leaves the view as
                // it was.
                if (cacheCleanFragment.isScanning) {
                    ActivityBinding activityBinding = cacheCleanFragment.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Never reached: the call before it always throws.
                        throw null;
                    }
                    TextView textView = activityBinding.scanningText;
                    Context context = CleanerApp.appContext;
                    // A null application context throws NullPointerException here, before the text
                    // changes.
                    Intrinsics.checkNotNull(context);
                    // The scanning string and pkgName are joined with no separator added here.
                    textView.setText(context.getString(R.string.scanning) + pkgName);
                    ActivityBinding activityBinding2 = cacheCleanFragment.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // scannedSize is set by SelectionController.updateTotalSize to the sum of the
                    // item sizes. With 1000 there and a size of 250, the view shows 1250.
                    activityBinding2.sizeView.showSize(cacheCleanFragment.scannedSize + size);
                }
                break;
            default:
                // Last update, then the scan is finished.
                CacheCleanFragment cacheCleanFragment2 = this.activity;
                Intrinsics.checkNotNullParameter(cacheCleanFragment2, "this$0");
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
                // Unlike variant 0, the size is shown as given, without scannedSize added.
                activityBinding4.sizeView.showSize(size);
                // Called after both views are set and with no isScanning check, so this variant
                // runs even after scanning has stopped.
                cacheCleanFragment2.onScanFinished(null, false);
                break;
        }
    }
}
