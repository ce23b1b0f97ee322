package consent;

/** Stand-in for Google UMP consent SDK (not served by any registry): OnConsentInfoUpdateFailureListener. */
public interface ConsentUpdateFailureListener {
    void onConsentUpdateFailure(ConsentError error);
}
