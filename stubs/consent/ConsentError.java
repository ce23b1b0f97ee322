package consent;

/** Stand-in for Google UMP consent SDK (not served by any registry): FormError (message and error code). The stand-in's consent update never fails. */
public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
