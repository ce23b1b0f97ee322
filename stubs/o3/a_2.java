package o3;

import java.util.List;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ExoPlayer DvbDecoder). */
public class a_2 implements m3.c_2 {
    public a_2() {
    }

    public a_2(List initializationData) {
    }
}
