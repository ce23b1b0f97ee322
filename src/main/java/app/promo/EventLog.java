/*
 * record appends every code as given, duplicates included, to one static list; it does not consult
 * allowedCodes.
 */
package app.promo;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class EventLog {
    public static final ArrayList recorded = new ArrayList();
    public static final ArrayList allowedCodes = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 4, 5, 6});

    public static void record(int code) {
        recorded.add(Integer.valueOf(code));
    }
}
