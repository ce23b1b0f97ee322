package security;

/** Minimal declaration of a Tink internal type (the per-thread SecureRandom), used only by library code copied into app.ads.NativeAdBinder. */
public interface KeyProvider {
    Object get();
}
