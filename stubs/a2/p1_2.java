package a2;

/** media3 Timeline.Period as the copied code reads it: e is positionInWindowUs. */
public class p1_2 {
    public long e;
}
