package n2;

/** media3 ProgressiveMediaPeriod as the copied code uses it. */
public abstract class n0_2 {
    public Object r;
    public t2.y_2 f0;
    public long g0;
    public boolean h0;
    public int i0;
    public boolean m0;
    public boolean Y;
    public Listener g;

    public abstract void r();

    /** The period's listener: s is onSourceInfoRefreshed. */
    public interface Listener {
        void s(long durationUs, boolean isSeekable, boolean isLive);
    }
}
