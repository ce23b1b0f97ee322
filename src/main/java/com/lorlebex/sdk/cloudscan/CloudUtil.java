/*
 * Gathers device details for the cloud scan: the extra fields the server asks for, the Android ID
 * and the API key from the manifest. Each helper stands alone; nothing is cached between calls.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.lorlebex.sdk.data.StatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Device and key helpers of the cloud scan.
 */
public class CloudUtil {

    /**
     * Values of the extra-information fields the server asked for ("extra_info_field"). Fields
     * this SDK cannot read, latitude and longitude among them, are left out.
     */
    public static List<StatInfo> collectExtraInfo(Context context, List<String> fields) {
        List<StatInfo> statList = new ArrayList<StatInfo>();
        for (String field : fields) {
            String value = null;
            // Only brand, manufacturer, device, sdk and language are answered; any other name
            // leaves value null and is dropped.
            switch (field) {
                case "brand":
                    value = Build.BRAND;
                    break;
                case "manufacturer":
                    value = Build.MANUFACTURER;
                    break;
                case "device":
                    value = Build.DEVICE;
                    break;
                case "sdk":
                    // The API level as text, for example "33".
                    value = String.valueOf(Build.VERSION.SDK_INT);
                    break;
                case "language":
                    // The default locale's text form, for example "en_US".
                    value = Locale.getDefault().toString();
                    break;
                default:
                    break;
            }
            // Only fields with a value are returned, so the list can be shorter than fields and is
            // empty when none match.
            if (value != null) {
                statList.add(new StatInfo(field, value));
            }
        }
        return statList;
    }

    public static String getAndroidId(Context context) {
        // Read from the secure settings on every call.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The API key the host app declares in its manifest (meta-data "com.lorlebex.sdk.API_KEY"),
     * or "" when it declares none.
     */
    public static String getLorlebexApiKey(Context context) {
        try {
            // GET_META_DATA is needed for info.metaData to be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A key declared as a non-string value reads as null here, so it is treated as missing
            // and "" is returned.
            if (metaData != null && metaData.getString("com.lorlebex.sdk.API_KEY") != null) {
                return metaData.getString("com.lorlebex.sdk.API_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged with tag "TL" and the method falls back to "".
            ErrorLogger.logException(e, new StringBuilder("getLorlebexApiKey: "), "TL");
        }
        return "";
    }

    /**
     * Strings the SDK keeps hidden stay as they are stored: no decoding is done, so the input
     * comes back unchanged.
     */
    public static String aesDecryptString(String encrypted) {
        return encrypted;
    }
}
