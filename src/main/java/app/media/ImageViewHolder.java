package app.media;

import android.view.View;
import android.widget.ImageView;

import g4.d1_2;

/**
 * imageView is not set by the constructor, so callers assign it.
 */
public final class ImageViewHolder
extends d1_2 {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
