/*
 * Gathers scan batches into one list and one running total, held in an ObjectRef and a LongRef
 * that other code can share. Repeated calls therefore build on each other. Each call sorts the
 * whole list and passes the list and the total to onDone.
 */
package app.scan2;



import app.clean.model.ObjectRef;
import app.clean.model.LongRef;

import app.sort.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import model.CacheItem;

public final class AppCacheCollector {
    public final ObjectRef list;
    public final Function2 onDone;
    public final LongRef total;
    public final Function2 onProgress;

    public AppCacheCollector(ObjectRef list, Function2 onDone, LongRef total, Function2 onProgress) {
        this.list = list;
        this.onDone = onDone;
        this.total = total;
        this.onProgress = onProgress;
    }

    /** Adds the scanned items to the shared list and running total, reorders the list and reports both. */
    public final void appendAndNotify(ArrayList<CacheItem> arrayList) {
        // These locals refer to the same ref objects, so writes through them update the shared
        // state.
        LongRef total = this.total;
        ObjectRef list = this.list;
        // A null batch adds nothing but still sorts and reports the current list and total.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CacheItem cacheItem = (CacheItem) it.next();
                ((List) list.element).add(cacheItem);
                // Example: a total of 30 and a batch with sizes 5 and 7 leaves a total of 42 and a
                // list two items longer.
                total.value += cacheItem.size;
            }
        }
        // Sorting with comparator 9 and then reversing yields that comparator's order backwards.
        CollectionsKt.sortWith((List) list.element, new SortComparator(9));
        CollectionsKt.reverse((List) list.element);
        // The listener gets the shared list object itself, with the total boxed.
        onDone.invoke(list.element, total.value);
    }
}
