package h2;

/** media3 PlayerMessage. */
public class y0_2 {
}
