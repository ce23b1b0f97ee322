package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ByteArrayLoader). */
public class e_2 extends s_2 {
    public e_2(int kind, Object converter) {
    }
}
