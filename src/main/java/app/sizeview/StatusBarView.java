/*
 * Spacer view whose width follows the normal measuring rules but whose height is always the system
 * status bar height. That height is looked up by resource name on every measure.
 */
package app.sizeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spacer as tall as the status bar, placed at the top of screens whose content is laid out behind
 * a transparent status bar.
 */
public final class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so even match_parent or wrap_content gives exactly
        // the status bar height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight());
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no such dimension, getIdentifier returns 0 and the view takes no
        // height.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
