/*
 * Carries one of three deferred jobs, chosen by the constructor that built it and kept in
 * taskKind, and run switches on that value. Kind 0 deletes the paths of a list of rows, then opens
 * the result screen and stores a clean-state flag. Kind 1 hands finished scan results to the cache
 * clean screen and refreshes the first row's size. Kind 2 posts a timer callback to an engine and
 * may dispatch an event. The fields target, payload and size mean something different for each
 * kind, so run casts them back to the types the matching constructor accepted.
 */
package app.scan2;

import android.content.Context;
import android.content.Intent;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;
import app.activity.ScanResultActivity;
import app.core.CleanerApp;

import cleaner.photo.battery.filemanager.easy.R;

import cache.CacheCleanFragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActivityBinding;
import holders.TaskHolder;

import events.IntEvent;

import config.TimerConfig;

import session.TimerCore;
import session.TimerSession;

import engine.TimerCallback;
import engine.TimerEngine;
import engine.TimerState;

import tuples.PatternPair;

import timer.ScanTimer;

import format.SizeFormatter;

import model.CacheItem;
import model.JunkRow;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CleanRunnable implements Runnable {

    /**
     * Set by the constructor: 0 for (ArrayList, long, fragment), 1 for (fragment, List, long), 2
     * for (TaskHolder, Surface, long). Any value other than 0 or 1 takes the timer path in run.
     */
    public final int taskKind;
    /**
     * Typed as Object so that all three kinds fit. A payload or target of the wrong type for its
     * kind fails with a ClassCastException only when run executes.
     */
    public final Object target;
    public final Object payload;
    /**
     * A byte total for kinds 0 and 1, used for the result screen extras and the first row's size
     * text. Kind 2 passes it to TimerCallback unchanged.
     */
    public final long size;

    public CleanRunnable(CacheCleanFragment target, List payload, long size) {
        this.taskKind = 1;
        this.target = target;
        this.payload = payload;
        this.size = size;
    }

    public final void run() {
        int kind = this.taskKind;
        Object target = this.target;
        long size = this.size;
        Object payload = this.payload;
        switch (kind) {
            // Deletes each item's path, then opens the result screen. Payload entries must be
            // JunkRow.
            case 0: {
                List pathList = (List) payload;
                CacheCleanFragment fragment = (CacheCleanFragment) target;
                Intrinsics.checkNotNullParameter(pathList, "$pathList");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Iterator pathIterator = ((Iterable) pathList).iterator();

                while (pathIterator.hasNext()) {
                    // A path is deleted directly only when isFile is true. Directories, and paths
                    // for which isFile is false for any other reason, go through the tree walk.
                    File file = new File(((JunkRow) pathIterator.next()).path);
                    if (file.isFile()) {
                        file.delete();
                    } else {
                        // delete the whole tree, remembering whether every entry went away
                        FileTreeWalk treeWalk = FilesKt.walkBottomUp(file);
                        // walkBottomUp yields children before their directory. File.delete needs
                        // that order, because it fails on a directory that is not empty.
                        Iterator walker = treeWalk.iterator();
                        boolean allDeleted = true;

walk:
                        while (true) {
                            while (true) {
                                if (!walker.hasNext()) {
                                    break walk;
                                }

                                File child = (File) walker.next();
                                boolean deleted;
                                // An entry counts as removed when delete succeeds or when the
                                // entry no longer exists afterwards.
                                if (!child.delete() && child.exists()) {
                                    deleted = false;
                                } else {
                                    deleted = true;
                                }

                                // After the first failure, every later entry leaves the inner loop
                                // and sets allDeleted to false again. The outer loop resumes the
                                // same iterator, so the walk still tries every remaining entry.
                                if (!deleted || !allDeleted) {
                                    break;
                                }
                            }

                            allDeleted = false;
                        }
                    }
                }

                // The deletions above run outside this try, so only failures from here on are
                // caught and printed. If startActivity throws, finish and the preference write are
                // skipped.
                try {
                    // Only the second part of the split pair goes into the unit extra. The raw
                    // byte count is sent as the size extra.
                    PatternPair sizeParts = SizeFormatter.split(size);
                    Intent intent = new Intent(fragment, ScanResultActivity.class);
                    intent.putExtra("keyecp_scan_type", 0);
                    intent.putExtra("keyecp_scan_size", size);
                    intent.putExtra("keyecp_scan_unit", (String) sizeParts.second);
                    fragment.startActivity(intent);
                    fragment.finish();
                    // The static preferences handle is created on first use from the application
                    // context, which must already be set, or checkNotNull throws outside the
                    // catch's purpose.
                    if (com.bumptech.glide.d_2.a == null) {
                        Context appContext = CleanerApp.appContext;
                        Intrinsics.checkNotNull(appContext);
                        com.bumptech.glide.d_2.a = appContext.getSharedPreferences("clean_ecp_sp", Context.MODE_PRIVATE);
                    }
                    // commit writes synchronously, so the flag is stored before this runnable
                    // returns.
                    com.bumptech.glide.d_2.a.edit().putBoolean("homeecp_clean_state", true).commit();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 1: {
                CacheCleanFragment fragment = (CacheCleanFragment) target;
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The raw list and the done flag are stored before any conversion, so they are set
                // even when collectEnabled is false.
                fragment.scannedList = list;
                fragment.scanDone = true;
                if (fragment.collectEnabled) {
                    Iterator itemIterator = list.iterator();

                    while (itemIterator.hasNext()) {
                        CacheItem cacheItem = (CacheItem) itemIterator.next();
                        long itemSize = cacheItem.size;
                        // Only entries with a positive size become rows, so a size of 0 is
                        // skipped. A null path or name is passed on as an empty string.
                        if (itemSize > 0L) {
                            fragment.cacheItems.add(new JunkRow(cacheItem.path != null ? cacheItem.path : "", cacheItem.name != null ? cacheItem.name : "", itemSize, cacheItem.kind, cacheItem.icon));
                        }
                    }

                    // rebuild runs once, after all rows have been added.
                    CacheCleanFragment.rebuild(fragment);
                }

                ActivityBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Context appContext = CleanerApp.appContext;
                    Intrinsics.checkNotNull(appContext);
                    binding.descText.setText(appContext.getString(R.string.clean_finish_desc));
                    ScanResultAdapter adapter = fragment.adapter;
                    JunkRow firstItem;
                    // Expects the adapter to hold at least one row, since get(0) on an empty items
                    // list throws IndexOutOfBoundsException. The formatted total goes onto that
                    // first row, and notifyItemChanged(0) rebinds only it.
                    if (adapter != null && adapter.items != null) {
                        firstItem = (JunkRow) adapter.items.get(0);
                    } else {
                        firstItem = null;
                    }

                    if (firstItem != null) {
                        String sizeText = SizeFormatter.format(size);
                        Intrinsics.checkNotNullParameter(sizeText, "<set-?>");
                        firstItem.sizeText = sizeText;
                    }

                    RecyclerView.Adapter<RecyclerView.ViewHolder> changedAdapter = fragment.adapter;
                    if (changedAdapter != null) {
                        changedAdapter.notifyItemChanged(0);
                        return;
                    }
                }
                break;
            }
            default: {
                // The payload's target must be a ScanTimer that is also a TimerSession. Its core
                // supplies both the engine and the owner that is compared below.
                ScanTimer listener = (ScanTimer) ((TaskHolder) payload).target;
                int configValue = TimerConfig.value;
                TimerCore core = ((TimerSession) listener).core;
                TimerEngine engine = (TimerEngine) core.engine;
                TimerState state = engine.currentState();
                // The callback is posted under code 26 against the engine's current state and
                // carries the size and the Surface.
                engine.post(state, 26, new TimerCallback(size, state, target));
                // This is a reference comparison, so the event goes out only when this exact
                // Surface is the core's owner.
                if (core.owner == target) {
                    IntEvent event = new IntEvent(8);
                    core.events.dispatch(26, event);
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 2 job, so target holds the Surface and payload holds the TaskHolder.
     */
    public CleanRunnable(TaskHolder payload, Surface target, long size) {
        this.taskKind = 2;
        this.payload = payload;
        this.target = target;
        this.size = size;
    }

    /**
     * Builds a kind 0 job. This constructor takes the same kinds of values as the kind 1
     * constructor, but in a different order, and that order is what selects the kind.
     */
    public CleanRunnable(ArrayList payload, long size, CacheCleanFragment target) {
        this.taskKind = 0;
        this.payload = payload;
        this.size = size;
        this.target = target;
    }
}
