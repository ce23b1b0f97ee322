/*
 * Relays compression callbacks to the preview activity's UI by posting runnables to its progress
 * indicator; posting to a view runs the work on the UI thread, whatever thread the callback
 * arrives on. Progress posts the percent for display. Success, failure and cancel post a
 * CompressStateRunnable with codes 2, 1 and 3, which record how saving ended. Start does nothing,
 * and every other callback throws if the activity's binding is not set.
 */
package app.sort;

import app.compression.VideoCompressPreviewActivity;

import app.compressor.CompressListener;

import databinding.VideoCompressPreviewBinding;
import kotlin.jvm.internal.Intrinsics;


public final class CompressProgressListener implements CompressListener {
    public final VideoCompressPreviewActivity activity;

    public CompressProgressListener(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onCancel(int index) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            activityMemoryBinding.progressIndicator.post(new CompressStateRunnable(videoCompressPreviewActivity, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onFailure(int index, String str) {
        // The failure message must be non-null but is not used otherwise; failure records the same
        // outcome as cancel.
        Intrinsics.checkNotNullParameter(str, "failureMessage");
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            activityMemoryBinding.progressIndicator.post(new CompressStateRunnable(videoCompressPreviewActivity, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onProgress(int index, float percent) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            // The percent stays a float here and is truncated only when the runnable runs.
            activityMemoryBinding.progressIndicator.post(new ProgressUpdateRunnable(videoCompressPreviewActivity, percent));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStart(int index) {
    }

    @Override
    public final void onSuccess(int index, long size, String path) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            // The size and path of the result are not used; success only stores state 1, the one
            // state that leads to result 200.
            activityMemoryBinding.progressIndicator.post(new CompressStateRunnable(videoCompressPreviewActivity, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
