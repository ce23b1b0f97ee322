package config;

/** Library internal (an ExoPlayer static) read by CleanRunnable kind 2. */
public class TimerConfig {
    public static int value;
}
