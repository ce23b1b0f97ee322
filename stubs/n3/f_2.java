package n3;

import java.util.List;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer Cea708Decoder). */
public class f_2 implements m3.c_2 {
    public f_2(int channel, List initializationData) {
    }
}
