package app.scan2;

import collections.CollectionUtils;
import collections.ListUtils;

import app.clean.model.AdHolder;
import common.LongHolder;

import compare.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.ProgressListener;

import model.CacheItem;

public final class LargeFileCollector {
    public final AdHolder list;
    public final ProgressListener onDone;
    public final LongHolder total;
    public final ProgressListener onComplete;

    public LargeFileCollector(AdHolder list, ProgressListener onDone, LongHolder total, ProgressListener onComplete) {
        this.list = list;
        this.onDone = onDone;
        this.total = total;
        this.onComplete = onComplete;
    }

    /** Adds the scanned items to the shared list and running total, reorders the list and reports both. */
    public final void appendAndNotify(ArrayList<CacheItem> arrayList) {
        LongHolder total = this.total;
        AdHolder list = this.list;
        // A null batch adds nothing but still sorts and reports the current list and total.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CacheItem cacheItem = (CacheItem) it.next();
                ((List) list.value).add(cacheItem);
                total.value += cacheItem.size;
            }
        }
        // Sorting with comparator 9 and then reversing yields that comparator's order backwards.
        CollectionUtils.sortWith((List) list.value, new SortComparator(9));
        ListUtils.reverse((List) list.value);
        Object list2 = list.value;
        Long l = total.value;
        // The listener gets the shared list object itself, with the total boxed.
        onDone.invoke(list2, l);
    }
}
