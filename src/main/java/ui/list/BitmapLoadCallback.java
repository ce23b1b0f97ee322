/*
 * Receives a finished thumbnail load for a video row, shows the bitmap in that row's ImageView and
 * stores it on the CacheItem so later binds can reuse it.
 */
package ui.list;

import android.graphics.Bitmap;
import android.widget.ImageView;

import model.CacheItem;

import imageload.ImageCallback;

public final class BitmapLoadCallback implements ImageCallback {
    public final CacheItem item;

    public BitmapLoadCallback(VideoItemHolder holder, CacheItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // A null result is ignored, so the row stays cleared and the item keeps no bitmap, which
        // makes the next bind try the load again.
        if (bitmap != null) {
            ImageView imageView = this.holder.thumbnail;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            this.item.bitmap = bitmap;
        }
    }

    public final VideoItemHolder holder;
}
