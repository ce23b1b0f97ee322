package utils;

/** Kotlin's Float.roundToInt under the name the code calls. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static int round(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
