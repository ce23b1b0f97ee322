package app.events;

/** Throw helper of the copied library code (MessageTask mode 0): fail throws for the value. */
public final class Checks {
    private Checks() {
    }

    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
