package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

/** The ads SDK's audio capabilities factory: c reads them from a broadcast. */
public final class mp1 {
    private mp1() {
    }

    /**
     * Null for every input, unlike ExoPlayer, which always returns capabilities.
     */
    public static Object c(Context context, Intent intent, qg0 attributes, Object device) {
        return null;
    }
}
