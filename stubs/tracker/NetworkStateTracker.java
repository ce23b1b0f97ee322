package tracker;

/** WorkManager NetworkStateTracker as the copied receiver code calls it. */
public class NetworkStateTracker {
    public static final String TAG = "WM-NetworkStateTracker";
    public Object state;

    public Object readState() {
        return state;
    }

    public void setState(Object newState) {
        state = newState;
    }
}
