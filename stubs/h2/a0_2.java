package h2;

/** media3 ExoPlayerImpl's ComponentListener: a is its player. */
public class a0_2 implements r2.u_2 {
    public d0_2 a;
}
