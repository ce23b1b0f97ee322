/*
 * A RecyclerView view holder that wraps an item view and exposes a public ImageView field.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;


public final class ImageViewHolder
extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
