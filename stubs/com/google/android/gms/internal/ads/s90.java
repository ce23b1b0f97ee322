package com.google.android.gms.internal.ads;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (OM SDK lifecycle callbacks). */
public interface s90 {
    void c();

    void e();

    void f();

    void h();

    void p();

    void s();
}
