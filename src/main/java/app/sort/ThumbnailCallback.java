/*
 * Receives a video thumbnail and shows it in the preview activity's thumbnail view; a null bitmap
 * leaves the current image unchanged.
 */
package app.sort;

import android.graphics.Bitmap;

import app.compression.VideoCompressPreviewActivity;

import databinding.VideoCompressPreviewBinding;


import kotlin.jvm.internal.Intrinsics;
import thumbnail.ThumbnailListener;

public final class ThumbnailCallback implements ThumbnailListener {
    public final VideoCompressPreviewActivity activity;

    public ThumbnailCallback(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onThumbnailLoaded(Bitmap bitmap) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        // A null bitmap returns without reading the binding, so it never throws. A non-null one
        // needs the binding to be set.
        if (bitmap != null) {
            VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
            if (activityMemoryBinding != null) {
                activityMemoryBinding.thumbnailView.setImageBitmap(bitmap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
