package f0;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (a string helper). */
public final class k3_2 {
    public static String l(String prefix, String value) {
        return prefix + value;
    }
}
