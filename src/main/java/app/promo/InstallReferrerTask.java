/*
 * Handles the result of connecting to the Play install referrer service. Only an OK response reads
 * the referrer string, which is then stored in the application's SharedPreferences, written to the
 * log and sent as a Firebase Analytics event. Each path through onInstallReferrerSetupFinished
 * then calls endConnection, whether the read succeeded, threw an Exception or threw another
 * Throwable. The disconnect callback does nothing.
 */
package app.promo;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerTask implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final Application application;

    /**
     * The client is the one whose setup this listener reports on; the application supplies the
     * context for preferences and analytics.
     */
    public InstallReferrerTask(InstallReferrerClient referrerClient, Application application) {
        this.referrerClient = referrerClient;
        this.application = application;
    }

    /**
     * Only OK reads the referrer. Any other code goes straight to client.endConnection().
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Context context = this.application;
        InstallReferrerClient client = this.referrerClient;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails installReferrer = client.getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(installReferrer, "getInstallReferrer(...)");
                // If this value is null, the concat below throws. That is caught as an Exception
                // and client.endConnection() still runs.
                String referrer = installReferrer.getInstallReferrer();
                Intrinsics.checkNotNullExpressionValue(referrer, "getInstallReferrer(...)");
                installReferrer.getReferrerClickTimestampSeconds();
                installReferrer.getInstallBeginTimestampSeconds();
                installReferrer.getGooglePlayInstantParam();
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Mode 0 is private to the app. The same file name and key must be used wherever
                // the stored referrer is read back.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("kecpey_default_shared_name", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // apply writes the value in the background, so the code does not wait for disk
                // before logging and sending the event.
                sharedPreferences.edit().putString("key_install_referrer_url", referrer).apply();
                Log.e("channel", "channel is ".concat(referrer));
                Bundle bundle = new Bundle();
                bundle.putString("recpeffer", referrer);
                // The referrer goes into the bundle under the same name that is passed as the
                // event name.
                FirebaseAnalytics.getInstance(context).a(bundle, "recpeffer");
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                try {
                    client.endConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                throw th;
            }
            try {
                client.endConnection();
                // Returning here keeps the OK path from running the non-OK endConnection below a
                // second time.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Any non-OK code, such as the service being unavailable, only releases the connection.
        try {
            client.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A lost connection needs no action: the referrer is fetched again on a later launch until it is stored.
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
