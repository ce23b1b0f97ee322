/*
 * Overrides no callback, so no change reaches the tracker, unlike media3.
 */
package device;

import android.telephony.TelephonyCallback;

/** media3's TelephonyCallback for the display network type, for the tracker passed in. */
public class DisplayInfoCallback extends TelephonyCallback {
    public final int kind;
    public final Object tracker;

    public DisplayInfoCallback(int kind, Object tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }
}
