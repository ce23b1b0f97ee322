package o0;

import java.util.LinkedHashMap;

/** ConstraintLayout-core's row variables: d adds a variable with its coefficient. */
public class a_2 {
    public final LinkedHashMap<k_2, Float> values = new LinkedHashMap<>();

    public void d(k_2 variable, float value) {
        Float old = values.get(variable);
        // Keeps near-zero sums, which ConstraintLayout removes.
        values.put(variable, old == null ? value : old + value);
    }
}
