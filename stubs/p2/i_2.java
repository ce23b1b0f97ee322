package p2;

/** media3's TrackSelectionParameters, built from a builder. */
public class i_2 {
    public final h_2 builder;

    public i_2(h_2 builder) {
        this.builder = builder;
    }
}
