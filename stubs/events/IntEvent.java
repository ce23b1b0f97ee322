package events;

/** Library internal (ExoPlayer listener event) used by CleanRunnable kind 2. */
public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
