package time;

/** Stand-in for Firebase Performance's Clock. */
public final class TimerSource {
    public final int kind;

    public TimerSource(int kind) {
        this.kind = kind;
    }
}
