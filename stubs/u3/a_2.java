package u3;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer Mp4WebvttDecoder). */
public class a_2 implements m3.c_2 {
}
