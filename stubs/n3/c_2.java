package n3;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer Cea608Decoder). */
public class c_2 implements m3.c_2 {
    public c_2(int channel, String mimeType) {
    }
}
