package com.google.android.gms.internal.ads;

import android.os.Build;

/** The ads SDK's copy of Util.SDK_INT. */
public final class mk0 {
    public static final int a = Build.VERSION.SDK_INT;

    private mk0() {
    }
}
