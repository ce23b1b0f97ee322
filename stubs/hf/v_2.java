package hf;

/** Library internals (mp4parser's Logger base) under the short name the code uses: c0 logs a debug message. */
public abstract class v_2 {
    public abstract void c0(String message);
}
