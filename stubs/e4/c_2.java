package e4;

import android.media.MediaMetadataRetriever;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide VideoDecoder.MediaInitializer). */
public interface c_2 {
    void c(MediaMetadataRetriever retriever, Object source);
}
