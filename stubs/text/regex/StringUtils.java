package text.regex;

/** Kotlin's String.startsWith and CharSequence.contains under the names the code calls. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
