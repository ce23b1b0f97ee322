/*
 * Single-method callback for the result of taking a frame from a video.
 */
package thumbnail;

import android.graphics.Bitmap;

/**
 * Told, on the main thread, the frame app.media.ThumbnailJob took from a video (null when none).
 */
public interface ThumbnailListener {
    void onThumbnailLoaded(Bitmap bitmap);
}
