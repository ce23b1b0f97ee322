package h2;

/** media3 PlaylistTimeline: k holds the timelines of the playlist items. */
public abstract class a1_2 extends a2.r1_2 {
    public a2.r1_2[] k;
}
