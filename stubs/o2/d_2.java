package o2;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer SubtitleDecoderFactory). */
public interface d_2 {
}
