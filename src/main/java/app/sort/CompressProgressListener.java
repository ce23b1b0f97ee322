package app.sort;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.compression.VideoCompressPreviewActivity;

import app.compressor.CompressListener;

import databinding.ActivityMemoryBinding;
import kotlin.jvm.internal.Intrinsics;


/**
 * Every callback posts its work through the progress indicator, so UI updates and state changes
 * run on the main thread whatever thread reports them. Each callback throws if the binding is not
 * set.
 */
public final class CompressProgressListener implements CompressListener {
    public final VideoCompressPreviewActivity activity;

    public CompressProgressListener(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onCancel(int i) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        // Cancel is recorded like a failure: action 3 also stores savedState 2.
        if (activityMemoryBinding != null) {
            ((CircularProgressIndicator) activityMemoryBinding.progressIndicator).post(new CompressStateRunnable(videoCompressPreviewActivity, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        // A null failure message throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(str, "failureMessage");
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            ((CircularProgressIndicator) activityMemoryBinding.progressIndicator).post(new CompressStateRunnable(videoCompressPreviewActivity, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onProgress(int i, float f) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        if (activityMemoryBinding != null) {
            ((CircularProgressIndicator) activityMemoryBinding.progressIndicator).post(new ProgressUpdateRunnable(videoCompressPreviewActivity, f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Nothing happens on start; the UI was already switched when the compress button was clicked.
     */
    @Override
    public final void onStart(int i) {
    }

    @Override
    public final void onSuccess(int i, long j, String str) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
        // Success posts action 2, the only outcome that stores savedState 1.
        if (activityMemoryBinding != null) {
            ((CircularProgressIndicator) activityMemoryBinding.progressIndicator).post(new CompressStateRunnable(videoCompressPreviewActivity, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
