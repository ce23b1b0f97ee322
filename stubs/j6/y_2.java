package j6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide MultiModelLoaderFactory). */
public abstract class y_2 {
    public abstract s_2 b(Class modelClass, Class dataClass);
}
