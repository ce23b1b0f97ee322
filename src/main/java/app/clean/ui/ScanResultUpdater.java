/*
 * Runs one of four jobs picked by taskType, with the job's inputs held in four untyped args that
 * each branch casts to the types it needs. Case 0 looks up a backend for an event's transport
 * context, schedules the returned event and reports success or failure to a callback. Case 1
 * copies CacheUtil.entries into a result list while reporting a running size, then sorts, reverses
 * and hands the list on. Case 2 and the default branch refresh a CacheCleanFragment after a scan,
 * showing either an empty state or the merged item list. Any throwable, checked ones included,
 * leaves run() unwrapped.
 */
package app.clean.ui;

import app.clean.model.ObjectRef;
import app.clean.model.LongRef;

import cache.CacheCleanFragment;
import app.core.CleanerApp;
import app.databinding.ActivityBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import app.scan2.CacheUtil;
import app.sort.SortComparator;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cleaner.photo.battery.filemanager.easy.R;

import g7.h_2;
import g7.i_2;

import app.clean.ui.b_2;
import app.clean.ui.c_2;

import n7.l_2;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.logging.Logger;

public final class ScanResultUpdater implements Runnable {
    /**
     * Selects the branch of run(): 0, 1 and 2 are matched directly, and every other value takes
     * the default branch.
     */
    public final int taskType;
    /**
     * The four Object args carry the chosen branch's inputs in a fixed order; a value whose
     * runtime type differs from that branch's cast makes run() throw ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The four args come first and taskType last, so callers pass inputs in the order each branch
     * casts them, then the branch number.
     */
    public ScanResultUpdater(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 0: {
                    // Hands the event to its registered backend
                    c_2 scheduler = (c_2) this.firstArg;
                    // These casts sit outside the inner try, so a wrong arg type escapes run() as
                    // ClassCastException instead of being passed to callback.g.
                    i_2 transportContext = (i_2) this.secondArg;
                    d7.f_2 callback = (d7.f_2) this.thirdArg;
                    h_2 event = (h_2) this.fourthArg;
                    Logger logger = c_2.f;
                    try {
                        // The backend is found through scheduler.c.a, keyed by transportContext.a;
                        // a null result means nothing is registered under that key.
                        h7.h_2 backend = scheduler.c.a(transportContext.a);
                        // On a missing backend nothing is scheduled: the message names the key,
                        // goes to the c_2.f logger as a warning and reaches callback.g wrapped in
                        // an IllegalArgumentException, and run() returns normally.
                        if (backend == null) {
                            String message = String.format("Transport backend '%s' is not registered", transportContext.a);
                            logger.warning(message);
                            callback.g(new IllegalArgumentException(message));
                        } else {
                            // The event is first passed through the backend's a method, and the
                            // returned event, not the one given in fourthArg, is what gets
                            // scheduled.
                            h_2 decorated = ((e7.d_2) backend).a(event);
                            o7.c_2 guard = scheduler.e;
                            // The b_2 wraps the scheduler, context and returned event with 0 and
                            // goes to scheduler.e through i; callback.g(null) runs only if handing
                            // it over did not throw.
                            b_2 task = new b_2(scheduler, transportContext, decorated, 0);
                            ((l_2) guard).i(task);
                            callback.g(null);
                        }
                    } catch (Exception e) {
                        // Any Exception from the lookup, a or i ends here, so case 0 reports
                        // failure through callback.g with the exception itself rather than by
                        // throwing from run().
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.g(e);
                    }
                    return;
                }
                case 1: {
                    // Replays the scanned cache entries with progress, then sorts them
                    ObjectRef resultsRef = (ObjectRef) this.firstArg;
                    // onProgress is called with the running size total and a package name per
                    // entry, and onFinished once with the full list and the final total.
                    Function2 onFinished = (Function2) this.secondArg;
                    LongRef totalSize = (LongRef) this.thirdArg;
                    Function2 onProgress = (Function2) this.fourthArg;
                    // Each of the four inputs is checked for null here, so a null input fails
                    // before any entry is added.
                    Intrinsics.checkNotNullParameter(resultsRef, "$scanFileResultList");
                    Intrinsics.checkNotNullParameter(onFinished, "$func");
                    Intrinsics.checkNotNullParameter(totalSize, "$totalSize");
                    Intrinsics.checkNotNullParameter(onProgress, "$scannning");
                    // CacheUtil.entries is the list that CacheScanTask's cache-size scan clears
                    // and fills, so this replays that scan's last result.
                    for (CacheItem item : CacheUtil.entries) {
                        // The 10 ms pause per entry blocks the running thread: 30 entries take at
                        // least 300 ms before onFinished is called.
                        Thread.sleep(10L);
                        ((List) resultsRef.element).add(item);
                        // totalSize is not reset first, so the sum continues from its current
                        // value; starting at 0 with sizes 100 and 250, onProgress gets 100 and
                        // then 350.
                        onProgress.invoke(totalSize.value += item.size, item.packageName);
                    }
                    // The list is sorted with SortComparator(10) and then reversed, so the final
                    // order is the reverse of that comparator's order.
                    CollectionsKt.sortWith((List) resultsRef.element, new SortComparator(10));
                    CollectionsKt.reverse((List) resultsRef.element);
                    // onFinished receives the same list object held in resultsRef, not a copy,
                    // along with the final total.
                    onFinished.invoke(resultsRef.element, totalSize.value);
                    return;
                }
                case 2: {
                    // Case 2 receives the new scan results, an ObjectRef holding the list already
                    // shown, the fragment and the size total.
                    List fresh = (List) this.firstArg;
                    ObjectRef holder = (ObjectRef) this.secondArg;
                    CacheCleanFragment fragment = (CacheCleanFragment) this.thirdArg;
                    LongRef totalSize = (LongRef) this.fourthArg;
                    // From API 31, an empty result with usage access and no earlier items hides
                    // the description and list and sets the gray background.
                    // Without usage access, the size and list are shown even when empty.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // The && order means hasUsageAccess() runs on every API 31+ call, and
                        // fresh.isEmpty() is checked only when access is granted.
                        if (CacheUtil.hasUsageAccess() && fresh.isEmpty()) {
                            List held = (List) holder.element;
                            // A null held list counts as empty, so the empty state also applies
                            // when no list was ever stored.
                            if (held == null || held.isEmpty()) {
                                // Each binding read is checked anew; a null binding throws
                                // UninitializedPropertyAccessException naming binding, which the
                                // outer catch rethrows unchanged.
                                ActivityBinding descBinding = fragment.binding;
                                if (descBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    // Unlike the branch below API 31, this empty state leaves
                                    // emptyLayout as it is.
                                    descBinding.descText.setVisibility(View.GONE);
                                    ActivityBinding backgroundBinding = fragment.binding;
                                    if (backgroundBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        backgroundBinding.background.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                                        ActivityBinding listBinding = fragment.binding;
                                        if (listBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            listBinding.recyclerView.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                return;
                            }
                        }
                        ActivityBinding sizeBinding = fragment.binding;
                        if (sizeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            // The size view shows totalSize.value as passed in, before the list
                            // changes, so the fresh items are not summed here.
                            sizeBinding.sizeView.showSize(totalSize.value);
                            List held = (List) holder.element;
                            if (held != null) {
                                // New items go to the front: held [A, B] and fresh [C] become [C,
                                // A, B]; when held is null, fresh is not stored anywhere.
                                held.addAll(0, fresh);
                            }
                            // setItems is handed holder.element, so it gets the merged list, or
                            // null when no list was held.
                            fragment.setItems((List) holder.element, true);
                            ActivityBinding descBinding = fragment.binding;
                            if (descBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                Context ctx = CleanerApp.appContext;
                                Intrinsics.checkNotNull(ctx);
                                // The description text is loaded through CleanerApp.appContext,
                                // and checkNotNull throws if that context is not set.
                                descBinding.descText.setText(ctx.getString(R.string.clean_finish_desc));
                                // updateViews runs last, after the size, items and text are in
                                // place.
                                CacheCleanFragment.updateViews(fragment);
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    // Below API 31, usage access is not checked. The empty layout is shown only
                    // when both the fresh and existing lists are empty.
                    List held = (List) holder.element;
                    // The empty state needs both lists empty; a non-empty fresh list with a null
                    // held list still takes the show-size path.
                    if (fresh.isEmpty() && (held == null || held.isEmpty())) {
                        ActivityBinding emptyBinding = fragment.binding;
                        if (emptyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            // Below API 31 the empty state also makes emptyLayout visible besides
                            // hiding the description and list.
                            emptyBinding.emptyLayout.setVisibility(View.VISIBLE);
                            ActivityBinding descBinding = fragment.binding;
                            if (descBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                descBinding.descText.setVisibility(View.GONE);
                                ActivityBinding backgroundBinding = fragment.binding;
                                if (backgroundBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    backgroundBinding.background.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                                    ActivityBinding listBinding = fragment.binding;
                                    if (listBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        listBinding.recyclerView.setVisibility(View.GONE);
                                        return;
                                    }
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    ActivityBinding sizeBinding = fragment.binding;
                    if (sizeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        sizeBinding.sizeView.showSize(totalSize.value);
                        List currentList = (List) holder.element;
                        if (currentList != null) {
                            currentList.addAll(0, fresh);
                        }
                        // Same steps and order as the API 31+ show path: size, prepend, setItems,
                        // text, updateViews.
                        fragment.setItems((List) holder.element, true);
                        ActivityBinding descBinding = fragment.binding;
                        if (descBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            Context ctx = CleanerApp.appContext;
                            Intrinsics.checkNotNull(ctx);
                            descBinding.descText.setText(ctx.getString(R.string.clean_finish_desc));
                            CacheCleanFragment.updateViews(fragment);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                default: {
                    // The default branch mirrors case 2 but takes the held list directly instead
                    // of through an ObjectRef, and marks the fragment finished after showing
                    // items.
                    List scanList = (List) this.firstArg;
                    List heldList = (List) this.secondArg;
                    CacheCleanFragment cacheFragment = (CacheCleanFragment) this.thirdArg;
                    LongRef sizeRef = (LongRef) this.fourthArg;
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Same test as case 2: usage access and no new items, then an empty or
                        // null held list, selects the empty state.
                        if (CacheUtil.hasUsageAccess() && scanList.isEmpty()) {
                            if (heldList == null || heldList.isEmpty()) {
                                ActivityBinding descBinding = cacheFragment.binding;
                                if (descBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    descBinding.descText.setVisibility(View.GONE);
                                    ActivityBinding backgroundBinding = cacheFragment.binding;
                                    if (backgroundBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        backgroundBinding.background.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                                        ActivityBinding listBinding = cacheFragment.binding;
                                        if (listBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            listBinding.recyclerView.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                return;
                            }
                        }
                        ActivityBinding sizeBinding = cacheFragment.binding;
                        if (sizeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            sizeBinding.sizeView.showSize(sizeRef.value);
                            if (heldList != null) {
                                heldList.addAll(0, scanList);
                            }
                            // heldList is passed as is, so setItems gets null when no held list
                            // was given.
                            cacheFragment.setItems(heldList, true);
                            ActivityBinding descBinding = cacheFragment.binding;
                            if (descBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                Context ctx = CleanerApp.appContext;
                                Intrinsics.checkNotNull(ctx);
                                descBinding.descText.setText(ctx.getString(R.string.clean_finish_desc));
                                CacheCleanFragment.updateViews(cacheFragment);
                                // finished is set only after updateViews and only on the paths
                                // that show items; the empty-state returns leave it unchanged.
                                cacheFragment.finished = true;
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    // Below API 31 the test skips usage access and needs both lists empty, as in
                    // case 2.
                    if (scanList.isEmpty() && (heldList == null || heldList.isEmpty())) {
                        ActivityBinding emptyBinding = cacheFragment.binding;
                        if (emptyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            emptyBinding.emptyLayout.setVisibility(View.VISIBLE);
                            ActivityBinding descBinding = cacheFragment.binding;
                            if (descBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                descBinding.descText.setVisibility(View.GONE);
                                ActivityBinding backgroundBinding = cacheFragment.binding;
                                if (backgroundBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    backgroundBinding.background.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                                    ActivityBinding listBinding = cacheFragment.binding;
                                    if (listBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        listBinding.recyclerView.setVisibility(View.GONE);
                                        return;
                                    }
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    ActivityBinding sizeBinding = cacheFragment.binding;
                    if (sizeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        sizeBinding.sizeView.showSize(sizeRef.value);
                        if (heldList != null) {
                            heldList.addAll(0, scanList);
                        }
                        cacheFragment.setItems(heldList, true);
                        ActivityBinding descBinding = cacheFragment.binding;
                        if (descBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            Context ctx = CleanerApp.appContext;
                            Intrinsics.checkNotNull(ctx);
                            descBinding.descText.setText(ctx.getString(R.string.clean_finish_desc));
                            CacheCleanFragment.updateViews(cacheFragment);
                            // As on the API 31+ path, finished is set last.
                            cacheFragment.finished = true;
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it lets run(), which
            // declares no exceptions, pass on checked ones such as InterruptedException from
            // Thread.sleep in case 1.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
