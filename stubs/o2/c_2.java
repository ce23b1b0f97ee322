package o2;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer ExoplayerCuesDecoder). */
public class c_2 implements m3.c_2 {
}
