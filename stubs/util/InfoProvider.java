package util;

/** Minimal declaration of a Guava internal type (CollectPreconditions), used only by library code copied into app.ads.NativeAdBinder. */
public final class InfoProvider {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
