package i8;

/** Minimal declaration of a library internal type, used only by library code copied into app.support.PlatformAdapter (ProfileInstaller DiagnosticsCallback). */
public interface b_2 {
    void o();

    void s(int code, Object data);
}
