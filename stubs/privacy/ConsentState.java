package privacy;

/** Stand-in for Google UMP consent SDK (not served by any registry): ConsentInformation as the app reads it. */
public interface ConsentState {
    boolean canRequestAds();
}
