package h2;

/** media3 ExoPlayerImplInternal as the copied code calls it: c delivers a player message. */
public class i0_2 {
    public static void c(y0_2 message) throws n_2 {
    }
}
