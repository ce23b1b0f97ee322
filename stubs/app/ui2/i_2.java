package app.ui2;

/** media3-ui's TrackSelectionAdapter of the player control view g. */
public class i_2 {
    public final v_2 g;

    public i_2(v_2 controlView) {
        this.g = controlView;
    }
}
