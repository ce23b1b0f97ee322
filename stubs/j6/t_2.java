package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide ModelLoaderFactory). */
public interface t_2 {
    s_2 z(y_2 factory);
}
