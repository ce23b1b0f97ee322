package h2;

/** media3 PlaybackInfo as the copied ExoPlayerImpl code reads it. */
public class w0_2 {
    /** timeline */
    public a2.r1_2 a;
    /** periodId */
    public PeriodId b;
    /** requested content position */
    public long d;
    /** position */
    public long r;

    /** media3 MediaPeriodId: a is the period uid, a() is isAd. */
    public static class PeriodId {
        public Object a;

        public boolean a() {
            // Never reports an ad period, unlike media3.
            return false;
        }
    }
}
