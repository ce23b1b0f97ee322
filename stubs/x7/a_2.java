package x7;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): AdapterStatus; a() is its state (2 = ready). */
public class a_2 {
    public final int state;

    public a_2(int state) {
        this.state = state;
    }

    public int a() {
        return state;
    }
}
