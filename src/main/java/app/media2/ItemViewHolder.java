package app.media2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * The constructor leaves every view field null; only itemView goes to RecyclerView.ViewHolder.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;

    public ImageView thumbnailView;

    public TextView nameView;

    public View contentView;
    public RelativeLayout rootLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
