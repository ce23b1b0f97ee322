/*
 * Returns a new ResolveInfoFlags wrapping 0: the typed flags object that the API 33 query methods
 * take instead of an int.
 */
package compat;

import android.content.pm.PackageManager;

/**
 * The flags (none) of PackageManager.queryIntentActivities on API 33 and later.
 */
public final class ResolveInfoFlagsProvider {

    public static PackageManager.ResolveInfoFlags get() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
