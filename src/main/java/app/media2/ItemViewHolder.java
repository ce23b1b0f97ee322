package app.media2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * The constructor leaves every view field null; only itemView goes to BaseViewHolder.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public ImageView checkView;

    public ImageView thumbnailView;

    public TextView nameView;

    public View contentView;
    public RelativeLayout rootLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
