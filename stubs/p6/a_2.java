package p6;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (Glide GlideExecutor.UncaughtThrowableStrategy). */
public interface a_2 {
    void p(Throwable throwable);
}
