/*
 * One instance per placement; each paid event is logged at debug level and nothing else is done.
 */
package revenue;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Paid-event listener of one ad placement (kind 8: cached interstitial, 10: cached native ad, 12:
 * freshly loaded interstitial); it reports the value each ad earned.
 */
public final class RevenueReporter implements OnPaidEventListener {
    /**
     * Read only for the log text.
     */
    public final int kind;

    public RevenueReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        Log.d("ad_revenue", "kind " + kind + " earned " + value.valueMicros + " micros " + value.currencyCode + ", precision " + value.precisionType);
    }
}
