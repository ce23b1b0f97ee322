package app.promo;

import app.events.n_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class InstallReferrerTask {
    public final b9.f_2 referrerClient;
    public final Application application;

    public InstallReferrerTask(a6.b_2 referrerClient, Application application) {
        this.referrerClient = referrerClient;
        this.application = application;
    }

    /**
     * Only code 0 reads the referrer. Any other code goes straight to client.h().
     */
    public final void onSetupFinished(int i) {
        Context context = this.application;
        b9.f_2 client = this.referrerClient;
        if (i == 0) {
            try {
                n_2 installReferrer = client.k();
                re.a_2.h("getInstallReferrer(...)", installReferrer);
                // If this value is null, the concat below throws. That is caught as an Exception
                // and client.h() still runs.
                String referrer = ((Bundle) installReferrer.b).getString("install_referrer");
                re.a_2.h("getInstallReferrer(...)", referrer);
                ((Bundle) installReferrer.b).getLong("referrer_click_timestamp_seconds");
                ((Bundle) installReferrer.b).getLong("install_begin_timestamp_seconds");
                ((Bundle) installReferrer.b).getBoolean("google_play_instant");
                Context applicationContext = context.getApplicationContext();
                re.a_2.h("getApplicationContext(...)", applicationContext);
                // Mode 0 is MODE_PRIVATE. apply() writes asynchronously, so a read straight after
                // may not see the new value on disk yet.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("kecpey_default_shared_name", 0);
                re.a_2.h("getSharedPreferences(...)", sharedPreferences);
                sharedPreferences.edit().putString("key_install_referrer_url", referrer).apply();
                Log.e("channel", "channel is ".concat(referrer));
                Bundle bundle = new Bundle();
                // The same string serves as the bundle key and as the logged event name.
                bundle.putString("recpeffer", referrer);
                FirebaseAnalytics.getInstance(context).a(bundle, "recpeffer");
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                try {
                    client.h();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                throw th;
            }
            try {
                client.h();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            client.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
