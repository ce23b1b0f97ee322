/*
 * target must be the ImagePreviewActivity, because onPageSelected casts it whatever kind is.
 */
package pager;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.media3.ImagePreviewActivity;

/**
 * The app's ViewPager2 page-change callback. Kind 2 (the only one used) is the image preview: the
 * selected page becomes the current position and the title shows it as "position/total",
 * one-based.
 */
public final class PreviewPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PreviewPageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        ImagePreviewActivity activity = (ImagePreviewActivity) this.target;
        // Stored before the null checks, so the position is kept even when the title cannot be set
        // yet.
        activity.currentPosition = position;
        // Example: position 0 with 12 paths sets the title to "1/12"; if either the binding or the
        // list is null, the title is left as it was.
        if (activity.binding != null && activity.imagePaths != null) {
            ((TextView) activity.binding.titleText).setText((position + 1) + "/" + activity.imagePaths.size());
        }
    }
}
