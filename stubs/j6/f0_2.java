package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide UrlLoader). */
public class f0_2 extends s_2 {
    public f0_2(s_2 delegate) {
    }
}
