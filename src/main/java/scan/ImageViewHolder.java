/*
 * Holds the views of one cell for a RecyclerView list. The constructor only stores the root view,
 * so the five view fields stay null until something assigns them.
 */
package scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameText;
    public ImageView checkIcon;
    public View overlay;
    public RelativeLayout container;

    public ImageViewHolder(View view) {
        super(view);
    }
}
