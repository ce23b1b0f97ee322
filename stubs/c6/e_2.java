package c6;

import java.nio.ByteBuffer;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide StandardGifDecoder). */
public class e_2 {
    public ByteBuffer d;
}
