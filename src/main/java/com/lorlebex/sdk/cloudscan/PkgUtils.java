/*
 * Small static helpers used around the scan: formatting a digest as comma-separated hex, saving
 * the server's list of apps of interest to the SDK settings, and testing an installed package for
 * the system flag. They share no state, and each works only on what is passed in.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package helpers of the scan.
 */
public class PkgUtils {

    /**
     * Upper-case hex bytes separated by commas, for example "0A,FF,12".
     */
    public static String formatHexComma(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            // Masking with 0xff turns a byte of -1 into 255, so it prints "FF" with no sign; an
            // empty array gives "".
            builder.append(String.format("%02X", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    /**
     * Keeps the apps the server asked to see (upload 1) in the SDK setting "interest_list", a JSON
     * array of {nm, md5, path}; the list replaces the one stored before.
     */
    public static void persistInterestList(Context context, List<AppInfo> interestList) {
        JSONArray array = new JSONArray();
        try {
            for (AppInfo info : interestList) {
                JSONObject item = new JSONObject();
                item.put("nm", info.getPackageName());
                item.put("md5", info.getMd5());
                item.put("path", info.getApkPath());
                array.put(item);
            }
        } catch (JSONException e) {
            // A JSON error stops the loop, but the entries built before it stay in the array and
            // are still saved below.
            ErrorLogger.logException(e, new StringBuilder("persistInterestList JSONException: "), "TL");
        }
        // Always written, so an empty list stores "[]" and replaces the earlier list.
        DataUtils.saveStringValue(context, "interest_list", array.toString());
    }

    public static boolean isSystemPackage(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed, leaving that case to the
        // caller.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
