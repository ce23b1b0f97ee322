package codec;

import android.media.MediaCodec;

/** Minimal declaration of an ExoPlayer internal type (CryptoInfo), used only by library code copied into app.ads.NativeAdBinder. */
public class CryptoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
