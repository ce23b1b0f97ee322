package ud;

import android.graphics.Bitmap;

/** Receiver of a decoded bitmap (MessageTask mode 21). */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
