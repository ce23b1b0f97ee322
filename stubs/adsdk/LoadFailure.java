/*
 * Carries no ResponseInfo, unlike the SDK's LoadAdError, which exposes getResponseInfo.
 */
package adsdk;

import aderrors.AdFailure;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): LoadAdError (code, message and the underlying cause). The stand-in never fails a load. */
public class LoadFailure extends AdFailure {
    public final AdFailure cause;

    public LoadFailure(int code, String message, AdFailure cause) {
        super(code, message);
        this.cause = cause;
    }
}
