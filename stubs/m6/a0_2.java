package m6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide BytesResource). */
public class a0_2 implements f6.e0_2 {
    public final byte[] a;

    public a0_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public Object a() {
        return a;
    }
}
