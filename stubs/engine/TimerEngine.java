package engine;

/** Library internal (ExoPlayer analytics) used by CleanRunnable kind 2: currentState() and post(state, eventId, callback). */
public interface TimerEngine {
    TimerState currentState();

    void post(TimerState state, int eventId, TimerCallback callback);
}
