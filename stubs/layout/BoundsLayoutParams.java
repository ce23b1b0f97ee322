package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Minimal declaration of a RecyclerView internal type (RecyclerView.LayoutParams), used only by library code copied into app.ads.NativeAdBinder. */
public class BoundsLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public BoundsLayoutParams(int width, int height) {
        super(width, height);
    }
}
