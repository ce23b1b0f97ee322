/*
 * Turns a list of PatternPair entries into a map, choosing the kind of map by how many pairs there
 * are.
 */
package text.regex;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import tuples.PatternPair;

public abstract class PairMaps extends com.bumptech.glide.d_2 {

    /**
     * Puts pairs in list order; a repeated key overwrites its value but keeps its first position,
     * so (a,1),(b,2),(a,3) gives {a=3, b=2}. An element that is not a PatternPair throws
     * ClassCastException.
     */
    public static void putAllPairs(List pairs, LinkedHashMap destination) {
        PatternPair pair;
        for (Iterator iterator = pairs.iterator(); iterator.hasNext();) {
            pair = (PatternPair) iterator.next();
            var key = pair.first;
            var value = pair.second;
            destination.put(key, value);
        }
    }

    public static Map toMap(ArrayList pairs) {
        Map result;
        var size = pairs.size();
        // Zero pairs give the shared empty map and one pair an immutable singleton map; only two
        // or more pairs produce a mutable LinkedHashMap, with its capacity from p.
        if (size == 0) {
            result = MapsKt.emptyMap();
        } else if (size != 1) {
            var capacity = p(pairs.size());
            LinkedHashMap destination = new LinkedHashMap(capacity);
            result = destination;
            putAllPairs(pairs, destination);
        } else {
            PatternPair pair = (PatternPair) pairs.get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            result = Collections.singletonMap(pair.first, pair.second);
            Intrinsics.checkNotNullExpressionValue(result, "singletonMap(...)");
        }
        return result;
    }
}
