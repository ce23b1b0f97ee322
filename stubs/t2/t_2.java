package t2;

/** media3 SeekMap.Unseekable. */
public class t_2 implements y_2 {
    public final long durationUs;

    public t_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long j() {
        return durationUs;
    }

    @Override
    public boolean f() {
        return false;
    }
}
