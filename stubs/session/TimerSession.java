package session;

/** Library internal (ExoPlayer player implementation) used by CleanRunnable kind 2: core = its internals. */
public class TimerSession {
    public TimerCore core;
}
