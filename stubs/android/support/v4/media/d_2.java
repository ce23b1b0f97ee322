package android.support.v4.media;

/** Minimal declaration of a library internal type (a session holding an event logger in c), used only by library code copied into app.ads.NativeAdBinder. */
public class d_2 {
    public Object c;
}
