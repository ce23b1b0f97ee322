package engine;

/** Library internal (ExoPlayer analytics EventTime). */
public class TimerState {
}
