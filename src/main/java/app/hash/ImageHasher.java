/*
 * Decodes a photo at reduced size, scales it to 8×8, greys each pixel and writes one bit per pixel
 * into the PhotoEntry. computeHash catches every error, so callers can loop over many photos
 * without handling failures.
 */
package app.hash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.model.PhotoEntry;

/**
 * The perceptual hash the similar-photo scan compares: the photo shrunk to 8×8 grey pixels, each
 * pixel 1 when it is brighter than the mean and 0 otherwise (64 values). Photos that look alike
 * differ in few positions.
 */
public final class ImageHasher {
    private static final int SIDE = 8;

    public final int kind;

    public ImageHasher(int kind) {
        this.kind = kind;
    }

    /**
     * Fills photo.hashes; a photo that cannot be decoded keeps an empty array, which is never
     * grouped.
     */
    public void computeHash(PhotoEntry photo) {
        int[] hashes = new int[0];
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The bounds-only decode reads width and height without allocating pixels. If it
            // fails, both are -1, the loop below never runs and sample stays 1.
            BitmapFactory.decodeFile(photo.path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at about 64 pixels on the short side, which is enough for an 8×8 hash.
            int sample = 1;
            int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
            // Trace for a 4000×3000 photo: the short side is 3000, and sample doubles while
            // 3000/(2·sample) ≥ 64, stopping at 32 because 3000/64 is 46.
            while (shortSide / (sample * 2) >= 64) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(photo.path, options);
            if (bitmap != null) {
                Bitmap small = Bitmap.createScaledBitmap(bitmap, SIDE, SIDE, true);
                int[] grey = new int[SIDE * SIDE];
                long total = 0;
                for (int y = 0; y < SIDE; y++) {
                    for (int x = 0; x < SIDE; x++) {
                        int pixel = small.getPixel(x, y);
                        // Integer grey value from BT.601 luma weights, ranging from 0 to 255.
                        int value = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                        grey[y * SIDE + x] = value;
                        total += value;
                    }
                }
                long mean = total / grey.length;
                hashes = new int[grey.length];
                for (int i = 0; i < grey.length; i++) {
                    // The test is strictly greater, so a pixel equal to the mean becomes 0 and a
                    // flat image hashes to all zeros.
                    hashes[i] = grey[i] > mean ? 1 : 0;
                }
                // createScaledBitmap can return the source itself when it is already 8×8; in that
                // case only bitmap is recycled.
                if (small != bitmap) {
                    small.recycle();
                }
                bitmap.recycle();
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        photo.hashes = hashes;
    }
}
