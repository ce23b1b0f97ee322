package s3;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer TtmlDecoder). */
public class d_2 implements m3.c_2 {
}
