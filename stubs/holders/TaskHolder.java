package holders;

/** Library internal (ExoPlayer listener holder) used by CleanRunnable kind 2: target = the listener. */
public class TaskHolder {
    public Object target;
}
