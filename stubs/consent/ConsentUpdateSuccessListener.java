package consent;

/** Stand-in for Google UMP consent SDK (not served by any registry): OnConsentInfoUpdateSuccessListener. */
public interface ConsentUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
