/*
 * Shows the toolbar background only after content has scrolled. On every scroll change the
 * listener reads the fragment's binding and sets the toolbar background's alpha to fully
 * transparent near the top or fully opaque otherwise.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.View;

import databinding.FragmentCleanBinding;
import kotlin.jvm.internal.Intrinsics;


public final class ScrollShadowListener implements View.OnScrollChangeListener {
    public final CleanHomeFragment owner;

    public ScrollShadowListener(CleanHomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CleanHomeFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentCleanBinding binding = fragment.binding;
        Drawable background;
        int alpha;
        // Only scrollY is used. A value of 5 or less counts as the top, so scrollY 5 gives alpha 0
        // and scrollY 6 gives 255, with no values in between.
        if (scrollY <= 5) {
            // A null binding, such as a scroll event that arrives before it is set, throws through
            // Intrinsics rather than reaching the toolbar.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            background = binding.toolbar.getBackground();
            alpha = 0;
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            background = binding.toolbar.getBackground();
            alpha = 255;
        }
        background.setAlpha(alpha);
    }
}
