package app.scan2;

import android.content.Context;
import android.widget.TextView;

import app.databinding.ActivityBinding;

import cache.CacheCleanFragment;


import cleaner.photo.battery.filemanager.easy.R;

import app.core.CleanerApp;

import app.sizeview.SizeView;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI-thread task for scan progress. Type 0 is posted by ResultPoster for each progress report.
 */
public final class ScanProgressUpdater implements Runnable {
    // Selects which of the two run bodies this instance performs.
    public final int type;
    public final CacheCleanFragment activity;
    public final String pkgName;
    public final long size;

    public ScanProgressUpdater(CacheCleanFragment cacheCleanFragment, String str, long j, int i) {
        this.type = i;
        this.activity = cacheCleanFragment;
        this.pkgName = str;
        this.size = j;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Progress update, shown only while the scan is running.
                CacheCleanFragment cacheCleanFragment = activity;
                String str = pkgName;
                long j = size;
                Intrinsics.checkNotNullParameter(cacheCleanFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$pkgName");
                // Progress arriving after the scan stops is dropped, so it cannot overwrite the
                // final figures.
                if (cacheCleanFragment.isScanning) {
                    ActivityBinding activityBinding = cacheCleanFragment.binding;
                    // A null binding stops the update with an exception instead of drawing.
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextView) activityBinding.scanningText;
                    Context context = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context);
                    textView.setText(context.getString(R.string.scanning) + str);
                    // The shown size adds this report to scannedSize: 350 already counted plus 50
                    // reported shows 400.
                    ActivityBinding activityBinding2 = cacheCleanFragment.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SizeView) activityBinding2.sizeView).showSize(cacheCleanFragment.scannedSize + j);
                }
                break;
            default:
                // Last update, then the scan is finished.
                CacheCleanFragment cacheCleanFragment2 = this.activity;
                String str2 = this.pkgName;
                long j2 = this.size;
                Intrinsics.checkNotNullParameter(cacheCleanFragment2, "this$0");
                ActivityBinding activityBinding3 = cacheCleanFragment2.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = (TextView) activityBinding3.scanningText;
                Context context2 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context2);
                textView2.setText(context2.getString(R.string.scanning) + str2);
                // Here size is shown as given, not added to scannedSize, before the scan is marked
                // finished.
                ActivityBinding activityBinding4 = cacheCleanFragment2.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SizeView) activityBinding4.sizeView).showSize(j2);
                cacheCleanFragment2.onScanFinished(null, false);
                break;
        }
    }
}
