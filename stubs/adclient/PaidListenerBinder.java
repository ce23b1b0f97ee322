package adclient;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): the binder that carries an OnPaidEventListener to the ad's client. */
public class PaidListenerBinder {
    public final OnPaidEventListener listener;

    public PaidListenerBinder(OnPaidEventListener listener) {
        this.listener = listener;
    }
}
