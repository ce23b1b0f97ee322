package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (OM SDK view state). */
public final class mx0 {
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject object = new JSONObject();
        try {
            object.put("x", x);
            object.put("y", y);
            object.put("width", width);
            object.put("height", height);
        } catch (JSONException e) {
        }
        return object;
    }
}
