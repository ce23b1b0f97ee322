package gf;

/** Kotlin's text helpers under the short name the code calls; T = CharSequence.contains(other, ignoreCase). */
public class g_2 {
    public static boolean T(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
