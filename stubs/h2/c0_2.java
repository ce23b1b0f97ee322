package h2;

/** media3 ExoPlayerImpl's MediaSourceHolderSnapshot: b is its timeline. */
public class c0_2 {
    public a2.r1_2 b;
}
