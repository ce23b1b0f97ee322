/*
 * Holds only a code and message; the SDK's AdError also carries a domain and an optional cause.
 */
package aderrors;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdError (code and message). */
public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdFailure{code=" + code + ", message=" + message + "}";
    }
}
