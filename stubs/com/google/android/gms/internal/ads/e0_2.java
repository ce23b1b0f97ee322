package com.google.android.gms.internal.ads;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer DummyTrackOutput). */
public class e0_2 implements a1_2 {
}
