package t2;

/** media3 SeekMap: j is getDurationUs, f is isSeekable. */
public interface y_2 {
    long j();

    boolean f();
}
