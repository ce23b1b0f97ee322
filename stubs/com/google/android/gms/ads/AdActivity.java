package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the activity a full-screen
 * ad is shown in. FullScreenAd.show starts it, as the SDK does; it shows nothing and, once resumed
 * (after the app's lifecycle callbacks have seen it), closes itself unless already finishing.
 */
public class AdActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing()) {
            finish();
        }
    }
}
