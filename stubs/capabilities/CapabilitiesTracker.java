package capabilities;

/** media3 AudioCapabilitiesReceiver as the copied receiver code calls it. */
public class CapabilitiesTracker {
    public Capabilities capabilities;

    public static void onCapabilitiesChanged(CapabilitiesTracker tracker, Capabilities capabilities) {
        // This stub stores without the equality check or listener call media3's receiver makes.
        tracker.capabilities = capabilities;
    }
}
