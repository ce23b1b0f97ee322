package adclient;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad's remote client; it keeps the paid-event listener it is given. */
public class AdManagerBinder {
    public PaidListenerBinder paidListener;

    public void setPaidListener(PaidListenerBinder listener) throws RemoteException {
        this.paidListener = listener;
    }
}
