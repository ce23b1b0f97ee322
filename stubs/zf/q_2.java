package zf;

/** Guava-style checks as the copied code calls them: d is checkState. */
public final class q_2 {
    private q_2() {
    }

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
