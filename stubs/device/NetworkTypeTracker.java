package device;

/** media3 NetworkTypeObserver as the copied receiver code calls it. */
public class NetworkTypeTracker {
    public int networkType;

    public static void updateNetworkType(int networkType, NetworkTypeTracker tracker) {
        // Only stores the value; media3's observer also notifies its listeners.
        tracker.networkType = networkType;
    }
}
