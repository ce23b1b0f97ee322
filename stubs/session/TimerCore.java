package session;

/**
 * Library internal (ExoPlayer analytics collector) used by CleanRunnable kind 2: engine, owner
 * (the current output surface) and events (the listener set).
 */
public class TimerCore {
    public Object engine;
    public Object owner;
    public Events events;

    /** The listener set: dispatch(eventId, event). */
    public interface Events {
        void dispatch(int eventId, Object event);
    }
}
