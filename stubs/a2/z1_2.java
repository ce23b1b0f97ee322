package a2;

/** media3 VideoSize. */
public class z1_2 {
}
