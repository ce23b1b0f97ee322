package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (ExoPlayer analytics EventTime). */
public class oo1 {
}
