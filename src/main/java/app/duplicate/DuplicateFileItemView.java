/*
 * Row view for one duplicate file. It keeps public references to its name, size, date, content,
 * select-state and icon views, which are assigned from outside, because the constructor only
 * passes context and attributes to RelativeLayout.
 */
package app.duplicate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;


public final class DuplicateFileItemView extends RelativeLayout {
    public static final int DEFAULT_STATE = 0;


    public TextView nameView;
    public TextView sizeView;
    public TextView dateView;
    public View contentView;


    public ImageView selectStateView;
    public ImageView iconView;
    /**
     * Throws if selectStateView has not been assigned yet, instead of returning null.
     */
    public final ImageView getSelectView() {
        ImageView imageView = this.selectStateView;
        if (imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectStateView");
            throw null;
        }
    }

    public DuplicateFileItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


}
