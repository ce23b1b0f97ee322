package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide UriLoader). */
public class a0_2 extends s_2 {
    public a0_2(s_2 delegate, int kind) {
    }
}
