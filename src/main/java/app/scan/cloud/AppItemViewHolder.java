package app.scan.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holder for app rows. The adapter sets the view fields after inflation, and any of them may be
 * null.
 */
public final class AppItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_ID;
    public TextView deleteView;
    public TextView descView;
    public ImageView iconView;
    public TextView nameView;
    public TextView virusNameView;

    static {
        DEFAULT_ID = 0;
    }

    public AppItemViewHolder(View view) {
        super(view);
    }
}
