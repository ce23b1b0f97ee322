package com.google.android.gms.internal.ads;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer SeekMap). */
public interface u0_2 {
}
