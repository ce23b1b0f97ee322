/*
 * Handles taps on the fragment's grouped junk list and starts a rescan with a precomputed total.
 * Header rows have groupType 0 to 3, and each group's children carry a matching parentType: 4 for
 * group 0, and 1, 2 and 3 for groups 1, 2 and 3. While a group is collapsed, its children live
 * only in the fragment's first to fourth group lists; expanding inserts those same objects into
 * the adapter's items list, and collapsing removes them. toggleChecked copies a header's state
 * down to its children or rebuilds a header's state from them, and both toggles end by refreshing
 * the whole adapter.
 */
package app.scan2;


import androidx.recyclerview.widget.RecyclerView;
import cache.CacheCleanFragment;


import app.clean.model.LongRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import model.JunkRow;


public final class SelectionController {
    /**
     * The owner of the adapter, the four group lists and scannedSize, all of which are read and
     * changed directly.
     */
    public final CacheCleanFragment activity;

    public SelectionController(CacheCleanFragment cacheCleanFragment) {
        this.activity = cacheCleanFragment;
    }

    /**
     * Sums the item sizes into a fresh LongRef, stores that sum as scannedSize and starts the scan
     * with a progress callback and a result callback, both type 1 and both holding this same
     * LongRef. Example: items of 100 and 250 give 350, so a progress report of 40 is shown as 390.
     * An empty list gives 0, and a sum past Long.MAX_VALUE wraps negative.
     */
    public void updateTotalSize(ArrayList<CacheItem> list) {
        LongRef total = new LongRef();
        Iterator<CacheItem> it = list.iterator();
        while (it.hasNext()) {
            total.value += it.next().size;
        }
        CacheCleanFragment cacheCleanFragment = this.activity;
        // scannedSize is what ScanProgressUpdater variant 0 adds to each reported size.
        cacheCleanFragment.scannedSize = total.value;
        // The list goes in unchanged as the result callback's holder, which type 1 reads as a
        // List.
        cacheCleanFragment.startScan(false, new ProgressCallback(cacheCleanFragment, total, 1), new ListResultCallback(cacheCleanFragment, list, total, 1));
    }

    /**
     * Flips the tapped row's checked flag. If a header was tapped, the new state is pushed to the
     * group's children; if a child was tapped, the group's header is recomputed from its children.
     * position is used only to refresh the tapped row.
     */
    public void toggleChecked(JunkRow item, int position) {
        boolean allChecked = true;
        JunkRow header;
        Intrinsics.checkNotNullParameter(item, "bean");
        // The flip comes first, so every copy and comparison below uses the new value.
        item.checked = !item.checked;
        CacheCleanFragment cacheCleanFragment = this.activity;
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter = cacheCleanFragment.adapter;
        if (itemAdapter != null) {
            // Without an adapter no view is refreshed, but flags held in the fragment's group
            // lists still change below.
            itemAdapter.notifyItemChanged(position);
        }
        // groupType 1 to 3 are headers handled here, and 0 is handled at the bottom; any other
        // value makes the row a child.
        int groupType = item.groupType;
        if (groupType != 0) {
            if (groupType == 1) {
                // An expanded group's children are in the adapter list and are found by
                // parentType. A collapsed group's children are only in the fragment's list, so
                // that list is updated instead. Rows inserted by toggleExpanded are the very
                // objects in that list, so either path changes them.
                if (item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        for (JunkRow child : (Iterable<JunkRow>) rows) {
                            int parentType = child.parentType;
                            if (parentType != 0 && parentType == 1) {
                                child.checked = item.checked;
                            }
                        }
                    }
                } else {
                    // Collapsed group 1: its children are held in secondGroupChildren.
                    Iterator it = cacheCleanFragment.secondGroupChildren.iterator();
                    while (it.hasNext()) {
                        ((JunkRow) it.next()).checked = item.checked;
                    }
                }
            } else if (groupType == 2) {
                // Group 2 repeats the same two paths with parentType 2 and thirdGroupChildren.
                if (item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        for (JunkRow child : (Iterable<JunkRow>) rows) {
                            int parentType = child.parentType;
                            if (parentType != 0 && parentType == 2) {
                                child.checked = item.checked;
                            }
                        }
                    }
                } else {
                    Iterator it = cacheCleanFragment.thirdGroupChildren.iterator();
                    while (it.hasNext()) {
                        ((JunkRow) it.next()).checked = item.checked;
                    }
                }
            } else if (groupType == 3) {
                // Group 3 repeats them with parentType 3 and fourthGroupChildren.
                if (item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        for (JunkRow child : (Iterable<JunkRow>) rows) {
                            int parentType = child.parentType;
                            if (parentType != 0 && parentType == 3) {
                                child.checked = item.checked;
                            }
                        }
                    }
                } else {
                    Iterator it = cacheCleanFragment.fourthGroupChildren.iterator();
                    while (it.hasNext()) {
                        ((JunkRow) it.next()).checked = item.checked;
                    }
                }
            } else {
                // A child row: its group header is checked only when all of the group's children are.
                int parentType = item.parentType;
                // parentType 4 ties the child to the groupType 0 header.
                if (parentType == 4) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    JunkRow lastHeader = null;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        Iterator it = rows.iterator();
                        while (it.hasNext()) {
                            JunkRow row = (JunkRow) it.next();
                            // The header is found by scanning the whole list, not by position; if
                            // more than one row has this groupType, the last one wins.
                            if (row.groupType == 0) {
                                lastHeader = row;
                            }
                            // allChecked starts true and only turns false here, so when every
                            // shown child, including the tapped one, is checked, the header ends
                            // up checked.
                            if (row.parentType == 4 && !row.checked) {
                                allChecked = false;
                            }
                        }
                        header = lastHeader;
                    } else {
                        // With no adapter nothing is recomputed, and the header keeps its state.
                        header = null;
                    }
                    if (header != null) {
                        // Example: a group has children A checked and B unchecked. Tapping B
                        // checks it, the scan finds no unchecked child, and the header becomes
                        // checked. Tapping A afterwards unchecks it, and the header follows.
                        header.checked = allChecked;
                    }
                } else if (parentType == 1) {
                    // Same recomputation for group 1 headers and children.
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    JunkRow lastHeader = null;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        allChecked = true;
                        Iterator it = rows.iterator();
                        while (it.hasNext()) {
                            JunkRow row = (JunkRow) it.next();
                            if (row.groupType == 1) {
                                lastHeader = row;
                            }
                            if (row.parentType == 1 && !row.checked) {
                                allChecked = false;
                            }
                        }
                        header = lastHeader;
                    } else {
                        header = null;
                    }
                    if (header != null) {
                        header.checked = allChecked;
                    }
                } else if (parentType == 2) {
                    // Same recomputation for group 2.
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    JunkRow lastHeader = null;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        Iterator it = rows.iterator();
                        while (it.hasNext()) {
                            JunkRow row = (JunkRow) it.next();
                            if (row.groupType == 2) {
                                lastHeader = row;
                            }
                            if (row.parentType == 2 && !row.checked) {
                                allChecked = false;
                            }
                        }
                        header = lastHeader;
                    } else {
                        header = null;
                    }
                    if (header != null) {
                        header.checked = allChecked;
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    JunkRow lastHeader = null;
                    Iterable rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        Iterator it = rows.iterator();
                        while (it.hasNext()) {
                            JunkRow row = (JunkRow) it.next();
                            if (row.groupType == 3) {
                                lastHeader = row;
                            }
                            if (row.parentType == 3 && !row.checked) {
                                allChecked = false;
                            }
                        }
                        header = lastHeader;
                    } else {
                        header = null;
                    }
                    if (header != null) {
                        header.checked = allChecked;
                    }
                }
            }
        } else if (item.expanded) {
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            Iterable rows;
            if (adapter != null && (rows = adapter.items) != null) {
                for (JunkRow child : (Iterable<JunkRow>) rows) {
                    int parentType = child.parentType;
                    if (parentType != 0 && parentType == 4) {
                        child.checked = item.checked;
                    }
                }
            }
        } else {
            Iterator it = cacheCleanFragment.firstGroupChildren.iterator();
            while (it.hasNext()) {
                ((JunkRow) it.next()).checked = item.checked;
            }
        }
        // The single-row notify above covers only the tapped row; this full refresh shows every
        // child and header changed in between.
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter2 = cacheCleanFragment.adapter;
        if (itemAdapter2 != null) {
            itemAdapter2.notifyDataSetChanged();
        }
        // Runs last, so it reads the final checked flags of every row.
        CacheCleanFragment.updateSelection(cacheCleanFragment);
    }

    /**
     * Flips the tapped header's expanded flag and shows or hides its children in the adapter list.
     * position must be the header's position in that list: children are inserted at position + 1,
     * and a position at or past the list's end makes addAll throw.
     */
    public void toggleExpanded(JunkRow item, int position) {
        // Rows of the tapped group already in the adapter list; null when there is no adapter or
        // no list.
        ArrayList matching;
        CacheCleanFragment cacheCleanFragment = this.activity;
        // Flipped first, so the branches below read the new value: false means the group is being
        // collapsed.
        item.expanded = !item.expanded;
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter = cacheCleanFragment.adapter;
        if (itemAdapter != null) {
            itemAdapter.notifyItemChanged(position);
        }
        int groupType = item.groupType;
        // A row whose groupType is outside 0 to 3 matches no branch here: only its own flag flips
        // before the refresh.
        if (groupType != 0) {
            if (groupType == 1) {
                if (!item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        // removeAll drops every row of the list that equals one of the group's
                        // children, wherever it sits.
                        rows.removeAll(cacheCleanFragment.secondGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter == null || (rows = adapter.items) == null) {
                        // No adapter: matching stays null, which leads to the branch for shown
                        // rows, and that branch then does nothing.
                        matching = null;
                    } else {
                        ArrayList found = new ArrayList();
                        for (JunkRow row : (Iterable<JunkRow>) rows) {
                            if (row.parentType == 1) {
                                found.add(row);
                            }
                        }
                        matching = found;
                    }
                    // Children already shown: only update their state; otherwise insert them below the header.
                    if (matching == null || !matching.isEmpty()) {
                        // If even one child is shown, none are inserted, so children are never
                        // added twice.
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            for (JunkRow child : (Iterable<JunkRow>) adapterRows) {
                                if (child.parentType == 1) {
                                    child.expanded = item.expanded;
                                }
                            }
                        }
                    } else {
                        // The children get the header's new expanded value, true here, before they
                        // are inserted.
                        Iterator it = cacheCleanFragment.secondGroupChildren.iterator();
                        while (it.hasNext()) {
                            ((JunkRow) it.next()).expanded = item.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            // Example: a header at position 3 with two children puts them at 4 and
                            // 5, and the row that was at 4 moves to 6.
                            adapterRows.addAll(position + 1, cacheCleanFragment.secondGroupChildren);
                        }
                    }
                }
            } else if (groupType == 2) {
                // Group 2 repeats these steps with parentType 2 and thirdGroupChildren.
                if (!item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        rows.removeAll(cacheCleanFragment.thirdGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter == null || (rows = adapter.items) == null) {
                        matching = null;
                    } else {
                        ArrayList found = new ArrayList();
                        for (JunkRow row : (Iterable<JunkRow>) rows) {
                            if (row.parentType == 2) {
                                found.add(row);
                            }
                        }
                        matching = found;
                    }
                    if (matching == null || !matching.isEmpty()) {
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            for (JunkRow child : (Iterable<JunkRow>) adapterRows) {
                                if (child.parentType == 2) {
                                    child.expanded = item.expanded;
                                }
                            }
                        }
                    } else {
                        Iterator it = cacheCleanFragment.thirdGroupChildren.iterator();
                        while (it.hasNext()) {
                            ((JunkRow) it.next()).expanded = item.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            adapterRows.addAll(position + 1, cacheCleanFragment.thirdGroupChildren);
                        }
                    }
                }
            } else if (groupType == 3) {
                // Group 3 repeats them with parentType 3 and fourthGroupChildren.
                if (!item.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List rows;
                    if (adapter != null && (rows = adapter.items) != null) {
                        rows.removeAll(cacheCleanFragment.fourthGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable rows;
                    if (adapter == null || (rows = adapter.items) == null) {
                        matching = null;
                    } else {
                        ArrayList found = new ArrayList();
                        for (JunkRow row : (Iterable<JunkRow>) rows) {
                            if (row.parentType == 3) {
                                found.add(row);
                            }
                        }
                        matching = found;
                    }
                    if (matching == null || !matching.isEmpty()) {
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            for (JunkRow child : (Iterable<JunkRow>) adapterRows) {
                                if (child.parentType == 3) {
                                    child.expanded = item.expanded;
                                }
                            }
                        }
                    } else {
                        Iterator it = cacheCleanFragment.fourthGroupChildren.iterator();
                        while (it.hasNext()) {
                            ((JunkRow) it.next()).expanded = item.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List adapterRows;
                        if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                            adapterRows.addAll(position + 1, cacheCleanFragment.fourthGroupChildren);
                        }
                    }
                }
            }
        } else if (!item.expanded) {
            // groupType 0 collapse: the rows of firstGroupChildren leave the list.
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            List rows;
            if (adapter != null && (rows = adapter.items) != null) {
                rows.removeAll(cacheCleanFragment.firstGroupChildren);
            }
        } else {
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            Iterable rows;
            if (adapter == null || (rows = adapter.items) == null) {
                matching = null;
            } else {
                ArrayList found = new ArrayList();
                for (JunkRow row : (Iterable<JunkRow>) rows) {
                    // Group 0's children are matched by parentType 4, not 0.
                    if (row.parentType == 4) {
                        found.add(row);
                    }
                }
                matching = found;
            }
            if (matching == null || !matching.isEmpty()) {
                ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                Iterable adapterRows;
                if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                    for (JunkRow child : (Iterable<JunkRow>) adapterRows) {
                        if (child.parentType == 4) {
                            child.expanded = item.expanded;
                        }
                    }
                }
            } else {
                Iterator it = cacheCleanFragment.firstGroupChildren.iterator();
                while (it.hasNext()) {
                    ((JunkRow) it.next()).expanded = item.expanded;
                }
                ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                List adapterRows;
                if (adapter2 != null && (adapterRows = adapter2.items) != null) {
                    adapterRows.addAll(position + 1, cacheCleanFragment.firstGroupChildren);
                }
            }
        }
        // Inserting or removing rows in items without this call would leave the RecyclerView
        // showing rows that no longer match its data. Checked flags are left as they were, and
        // unlike toggleChecked no selection update follows.
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter2 = cacheCleanFragment.adapter;
        if (itemAdapter2 != null) {
            itemAdapter2.notifyDataSetChanged();
        }
    }
}
