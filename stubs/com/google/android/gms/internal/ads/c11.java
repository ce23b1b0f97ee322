package com.google.android.gms.internal.ads;

import java.util.Iterator;
import app.ads.NativeAdBinder;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava Splitter.Strategy). */
public interface c11 {
    Iterator m(NativeAdBinder splitter, CharSequence input);
}
