package p3;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer PgsDecoder). */
public class b_2 implements m3.c_2 {
}
