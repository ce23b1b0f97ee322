package p2;

import java.util.HashSet;
import java.util.Set;

/**
 * media3's TrackSelectionParameters.Builder as the copied player-control code uses it: a clears
 * the overrides of a track type, g enables a track type, u the ignored text selection flags.
 */
public class h_2 {
    public final Object base;
    public final Set<Integer> clearedOverrideTypes = new HashSet<>();
    public final Set<Integer> enabledTypes = new HashSet<>();
    public int u;

    public h_2(Object parameters) {
        this.base = parameters;
    }

    public h_2 a(int trackType) {
        clearedOverrideTypes.add(trackType);
        return this;
    }

    public h_2 g(int trackType) {
        enabledTypes.add(trackType);
        return this;
    }
}
