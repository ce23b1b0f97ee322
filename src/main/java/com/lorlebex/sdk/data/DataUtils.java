/*
 * Static access to the SDK's key-value settings. Every call opens the same private
 * SharedPreferences file. Each save commits synchronously and blocks the caller until the write
 * finishes, so the value is there for the next read. Other classes use it for the web-filter
 * address, the interest list and the region.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, kept in the shared preferences "lorlebex_cloudscan_sdk_shared_pref" (the
 * file that CloudScanClient clears, all but "key_expire", when it is built).
 */
public class DataUtils {
    private static final String PREF_NAME = "lorlebex_cloudscan_sdk_shared_pref";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        // commit blocks until the value is written; its boolean result is ignored, so a failed
        // write goes unnoticed by the caller.
        preferences(context).edit().putLong(key, value).commit();
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).commit();
    }

    public static void saveIntValue(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).commit();
    }

    // A null region is stored as no value.
    public static void saveRegionValue(Context context, Region region) {
        // name() stores the constant's name, such as "INTL", which Region.valueOf turns back into
        // the value.
        saveStringValue(context, "region", region != null ? region.name() : null);
    }
}
