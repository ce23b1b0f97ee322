package engine;

/** Library internal (ExoPlayer "rendered first frame" event) used by CleanRunnable kind 2. */
public class TimerCallback {
    public final long renderTimeMs;
    public final TimerState state;
    public final Object output;

    public TimerCallback(long renderTimeMs, TimerState state, Object output) {
        this.renderTimeMs = renderTimeMs;
        this.state = state;
        this.output = output;
    }
}
