package l2;

import android.media.MediaCodecInfo;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer MediaCodecList compat). */
public interface y_2 {
    MediaCodecInfo e(int index);

    boolean g(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int h();

    boolean j(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean k();
}
