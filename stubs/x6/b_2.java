package x6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ByteBufferUtil.SafeArray). */
public final class b_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public b_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
