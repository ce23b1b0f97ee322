package d2;

/** media3 ConditionVariable as the copied code calls it: b is open. */
public class d_2 {
    /**
     * Always true, with no state kept, unlike media3's ConditionVariable, which tracks open and
     * closed.
     */
    public boolean b() {
        return true;
    }
}
