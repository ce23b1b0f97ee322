package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer MediaCodecUtil). */
public final class as1 {
    public static HashMap a = new HashMap();

    /** The alternative MIME type of format; null when it has none. */
    public static String a(p_2 format) {
        // Always null in this stub, while MediaCodecUtil maps E-AC-3 JOC and Dolby Vision formats
        // to an alternative type.
        return null;
    }
}
