package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ModelLoaderFactory teardown). */
public interface i_2 {
    void n();
}
