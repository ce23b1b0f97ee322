package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tuples.PatternPair;

/** Kotlin's Map.toList (a list of Pairs, here tuples.PatternPair) under the name the code calls. */
public final class MapUtils {
    private MapUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List toPairList(Map map) {
        List result = new ArrayList(map.size());
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            result.add(new PatternPair(entry.getKey(), entry.getValue()));
        }
        return result;
    }
}
