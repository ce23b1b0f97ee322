/*
 * Sets the preview activity's progress indicator to a percent captured when the runnable is built;
 * the compression listener posts it to that indicator, so it runs on the UI thread.
 */
package app.sort;

import app.compression.VideoCompressPreviewActivity;

import databinding.VideoCompressPreviewBinding;
import kotlin.jvm.internal.Intrinsics;


public final class ProgressUpdateRunnable implements Runnable {
    public final VideoCompressPreviewActivity activity;
    public final float progress;

    public ProgressUpdateRunnable(VideoCompressPreviewActivity videoCompressPreviewActivity, float progress) {
        this.activity = videoCompressPreviewActivity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoCompressPreviewActivity, "this$0");
        VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            // The cast truncates toward zero: 42.9 shows as 42, and 99.99 shows as 99 until a
            // later update.
            activityMemoryBinding.progressIndicator.setProgress((int) this.progress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
