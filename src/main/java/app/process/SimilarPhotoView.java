/*
 * Similar-photo grid cell. Views are assigned to the public fields from outside, and setListener
 * wires two click areas of root to listeners that share one ClickTarget.
 */
package app.process;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cleaner.photo.battery.filemanager.easy.R;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarPhotoView extends RelativeLayout {
    public RelativeLayout bottomContainer;
    /**
     * Only root is read in this class; the other view fields are for callers to fill and use.
     */
    public View root;
    public ImageView ivBestTag;
    public ImageView ivSelectState;
    public FrameLayout container;
    public CardView cardContainer;
    public ImageView ivImg;
    public TextView fileSizeView;

    /**
     * The bottom row toggles the photo's selection and the top row opens the preview. root must be
     * assigned first, or this throws before any listener is set.
     */
    public final void setListener(ClickTarget target) {
        View view = this.root;
        if (view == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        ((RelativeLayout) view.findViewById(R.id.rl_bottom)).setOnClickListener(new ItemClickListener(target, 0));
        View view2 = this.root;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        ((RelativeLayout) view2.findViewById(R.id.rl_top)).setOnClickListener(new ItemClickListener(target, 1));
    }

    public SimilarPhotoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
