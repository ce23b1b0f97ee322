package j2;

import java.util.concurrent.ExecutorService;

/** media3 DefaultAudioSink's shared release state as the copied code uses it. */
public final class i0_2 {
    public static final Object h0 = new Object();
    public static ExecutorService i0;
    public static int j0;

    private i0_2() {
    }
}
