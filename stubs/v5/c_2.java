package v5;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (a converter). */
public class c_2 {
    public c_2(int kind, Object owner) {
    }
}
