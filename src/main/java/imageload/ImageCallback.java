/*
 * Lets callers receive a thumbnail through onLoaded: the default method forwards
 * ThumbnailListener's call to it.
 */
package imageload;

import android.graphics.Bitmap;

import thumbnail.ThumbnailListener;

/**
 * Told, on the main thread, the frame imageload.ImageLoadRequest took from a video (null when
 * none).
 */
public interface ImageCallback extends ThumbnailListener {
    void onLoaded(Bitmap bitmap);

    @Override
    default void onThumbnailLoaded(Bitmap bitmap) {
        onLoaded(bitmap);
    }
}
