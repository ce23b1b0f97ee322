package m3;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer SubtitleDecoder). */
public interface c_2 {
}
