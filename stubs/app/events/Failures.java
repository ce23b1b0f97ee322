package app.events;

/** Throw helper of the copied library code (KindReceiver kind 2): raise throws for the value. */
public final class Failures {
    private Failures() {
    }

    public static void raise(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
