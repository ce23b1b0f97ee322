/*
 * Adapts a two-argument callback of (list, size) into a UI-thread update: invoke discards the
 * size, and onListReady posts a ScanResultUpdater through the fragment's runOnUiThread, handing it
 * the incoming list, the stored holder and the shared LongRef. Type 0 pairs an ObjectRef holder
 * with updater variant 2; any other type pairs a List holder with variant 3.
 */
package app.scan2;

import android.app.Activity;

import cache.CacheCleanFragment;


import app.clean.model.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.model.LongRef;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.clean.ui.ScanResultUpdater;

public final class ListResultCallback extends Lambda implements Function2 {
    // Selects the holder type of {@link #list} and the ScanResultUpdater variant.
    public final int type;
    public final CacheCleanFragment activity;
    // An ObjectRef for type 0, a List otherwise.
    public final Object list;
    public final LongRef totalSize;

    public ListResultCallback(CacheCleanFragment fragment, Serializable list, LongRef totalSize, int type) {
        // Declares the function's arity of two for the Kotlin Lambda base.
        super(2);
        this.type = type;
        this.activity = fragment;
        this.list = list;
        this.totalSize = totalSize;
    }

    /**
     * Runs on the caller's thread and only builds and posts the updater; the list itself is read
     * later, on the UI thread.
     */
    public final void onListReady(List list) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "list");
                Activity activity = this.activity;
                // For type 0 the stored value must be an ObjectRef, otherwise this cast throws.
                // updateTotalSize passes a plain list with type 1.
                ObjectRef resultsRef = (ObjectRef) this.list;
                activity.runOnUiThread(new ScanResultUpdater(list, resultsRef, activity, totalSize, 2));
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                Activity activity2 = this.activity;
                List list2 = (List) this.list;
                activity2.runOnUiThread(new ScanResultUpdater(list, list2, activity2, totalSize, 3));
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        ((Number) obj2).longValue();
        switch (type) {
            case 0:
                onListReady(list);
                break;
            default:
                onListReady(list);
                break;
        }
        return Unit.INSTANCE;
    }
}
