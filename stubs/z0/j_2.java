package z0;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): ConsentDebugSettings. a is the
 * debug geography (0 disabled), b whether this is a test device.
 */
public final class j_2 {
    public final int kind;
    public int a;
    public boolean b;

    public j_2(int kind) {
        this.kind = kind;
    }
}
