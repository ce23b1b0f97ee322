package g9;

import privacy.ConsentState;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): ConsentInformation. c is its
 * lock, d marks that an update was requested, b runs the update. Consent never blocks ads here.
 */
public final class x0_2 implements ConsentState {
    public final Object c = new Object();
    public boolean d;
    public final u0_2 b = new u0_2();

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
