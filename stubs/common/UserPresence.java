package common;

/** User-present flag of the copied library code (KindReceiver kind 8). */
public class UserPresence {
    public boolean present;
}
