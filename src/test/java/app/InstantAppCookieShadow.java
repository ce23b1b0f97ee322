/*
 * Gives the application package manager a clearInstantAppCookie that does nothing, so the app's
 * call returns without effect. Every other method comes from Robolectric's package manager shadow.
 */
package app;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** Robolectric's package manager lacks clearInstantAppCookie (the app's own cookie, which Android clears); robolectric.properties registers it for every run. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class InstantAppCookieShadow extends ShadowApplicationPackageManager {
    @Implementation
    protected void clearInstantAppCookie() {
    }
}
