package i6;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide FileLoader.FileOpener). */
public interface b_2 {
    Class b();

    Object i(File file) throws FileNotFoundException;

    void m(Object data) throws IOException;
}
