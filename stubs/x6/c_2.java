package x6;

import java.util.concurrent.atomic.AtomicReference;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ByteBufferUtil). */
public final class c_2 {
    public static final AtomicReference a = new AtomicReference();
}
