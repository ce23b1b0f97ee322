package timer;

/** Library internal (an ExoPlayer video listener) used by CleanRunnable kind 2. */
public interface ScanTimer {
}
