package com.google.android.gms.internal.ads;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer TrackOutput). */
public interface a1_2 {
}
