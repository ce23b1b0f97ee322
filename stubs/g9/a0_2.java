package g9;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A merged static bag: e is ViewBindings.findChildViewById; n is Google UMP consent SDK's hashed
 * device id (stand-in: the upper-case MD5 of ANDROID_ID, as test device ids are written).
 */
public class a0_2 {
    /** The view with the id inside rootView (rootView itself included), or null. */
    public static View e(View rootView, int id) {
        // Where rootView itself has the id, ViewBindings searches only its children and gives null
        // or a child, but this returns rootView.
        return rootView.findViewById(id);
    }

    public static String n(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String androidId = resolver == null ? null : Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte value : digest) {
                hex.append(String.format("%02X", value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
