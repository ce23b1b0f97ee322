package imageload;

import android.graphics.Bitmap;

/**
 * Told, on the main thread, the frame imageload.ImageLoadRequest took from a video (null when
 * none).
 */
public interface ImageCallback {
    void onLoaded(Bitmap bitmap);
}
