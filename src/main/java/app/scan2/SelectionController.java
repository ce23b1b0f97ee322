package app.scan2;

import androidx.recyclerview.widget.RecyclerView;
import cache.CacheCleanFragment;


import app.clean.model.LongRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import model.CacheItem2;


/**
 * Handles taps on the cache result list: checking and expanding group header rows, and restarting
 * a scan over a given list. Header rows have groupType 0 to 3. Any other groupType is a child row,
 * whose parentType names its group: 4 for the groupType 0 header, otherwise the header's own
 * groupType.
 */
public final class SelectionController {
    public final CacheCleanFragment activity;

    public SelectionController(CacheCleanFragment cacheCleanFragment) {
        this.activity = cacheCleanFragment;
    }

    /**
     * Sums the item sizes into a shared holder and stores the sum as scannedSize before the scan
     * starts, so progress shown during the scan counts on top of it. Items of 100 and 250 give
     * 350, and an empty list gives 0.
     */
    public void updateTotalSize(ArrayList<CacheItem> list) {
        LongRef longRef = new LongRef();
        Iterator<CacheItem> it = list.iterator();
        while (it.hasNext()) {
            longRef.value += it.next().size;
        }
        long j = longRef.value;
        CacheCleanFragment cacheCleanFragment = this.activity;
        cacheCleanFragment.scannedSize = j;
        // Both callbacks get the same holder, so they see one running total. Type 1 makes the
        // result callback treat the list as a plain List.
        cacheCleanFragment.startScan(false, new ProgressCallback(cacheCleanFragment, longRef, 1), new ListResultCallback(cacheCleanFragment, list, longRef, 1));
    }

    /**
     * Flips the tapped row's check and carries it through its group. A header sets all its
     * children to its new state. A child row sets its header to checked only when every shown
     * child of the group is checked.
     */
    public void toggleChecked(CacheItem2 cacheItem2, int i) {
        boolean z = true;
        CacheItem2 k;
        Intrinsics.checkNotNullParameter(cacheItem2, "bean");
        cacheItem2.checked = !cacheItem2.checked;
        CacheCleanFragment cacheCleanFragment = this.activity;
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter = cacheCleanFragment.adapter;
        // The adapter may be unset; then only the models change and no row is redrawn.
        if (itemAdapter != null) {
            itemAdapter.notifyItemChanged(i);
        }
        int i2 = cacheItem2.groupType;
        if (i2 != 0) {
            if (i2 == 1) {
                // Expanded children are rows in the adapter list and are matched by parentType.
                // Collapsed ones exist only in the fragment's stored child list, so that list is
                // updated instead.
                if (cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable;
                    if (adapter != null && (iterable = adapter.items) != null) {
                        for (CacheItem2 k2 : (Iterable<CacheItem2>) iterable) {
                            int i3 = k2.parentType;
                            if (i3 != 0 && i3 == 1) {
                                k2.checked = cacheItem2.checked;
                            }
                        }
                    }
                } else {
                    Iterator it = cacheCleanFragment.secondGroupChildren.iterator();
                    while (it.hasNext()) {
                        ((CacheItem2) it.next()).checked = cacheItem2.checked;
                    }
                }
            } else if (i2 == 2) {
                if (cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable2;
                    if (adapter != null && (iterable2 = adapter.items) != null) {
                        for (CacheItem2 k3 : (Iterable<CacheItem2>) iterable2) {
                            int i4 = k3.parentType;
                            if (i4 != 0 && i4 == 2) {
                                k3.checked = cacheItem2.checked;
                            }
                        }
                    }
                } else {
                    Iterator it2 = cacheCleanFragment.thirdGroupChildren.iterator();
                    while (it2.hasNext()) {
                        ((CacheItem2) it2.next()).checked = cacheItem2.checked;
                    }
                }
            } else if (i2 == 3) {
                if (cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable3;
                    if (adapter != null && (iterable3 = adapter.items) != null) {
                        for (CacheItem2 k4 : (Iterable<CacheItem2>) iterable3) {
                            int i5 = k4.parentType;
                            if (i5 != 0 && i5 == 3) {
                                k4.checked = cacheItem2.checked;
                            }
                        }
                    }
                } else {
                    Iterator it3 = cacheCleanFragment.fourthGroupChildren.iterator();
                    while (it3.hasNext()) {
                        ((CacheItem2) it3.next()).checked = cacheItem2.checked;
                    }
                }
            } else {
                // A child row: its group header is checked only when all of the group's children are.
                int i6 = cacheItem2.parentType;
                // The header is the last row in the list with the matching groupType. If there is
                // none, or the adapter or its list is null, no header changes.
                if (i6 == 4) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    CacheItem2 k11 = null;
                    Iterable iterable7;
                    if (adapter != null && (iterable7 = adapter.items) != null) {
                        Iterator it7 = iterable7.iterator();
                        while (it7.hasNext()) {
                            CacheItem2 k12 = (CacheItem2) it7.next();
                            if (k12.groupType == 0) {
                                k11 = k12;
                            }
                            // z starts true and only turns false here, so when every shown child,
                            // including the tapped one, is checked, the header ends up checked.
                            if (k12.parentType == 4 && !k12.checked) {
                                z = false;
                            }
                        }
                        k = k11;
                    } else {
                        k = null;
                    }
                    if (k != null) {
                        k.checked = z;
                    }
                } else if (i6 == 1) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    CacheItem2 k5 = null;
                    Iterable iterable4;
                    if (adapter != null && (iterable4 = adapter.items) != null) {
                        z = true;
                        Iterator it4 = iterable4.iterator();
                        while (it4.hasNext()) {
                            CacheItem2 k6 = (CacheItem2) it4.next();
                            if (k6.groupType == 1) {
                                k5 = k6;
                            }
                            if (k6.parentType == 1 && !k6.checked) {
                                z = false;
                            }
                        }
                        k = k5;
                    } else {
                        k = null;
                    }
                    if (k != null) {
                        k.checked = z;
                    }
                } else if (i6 == 2) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    CacheItem2 k7 = null;
                    Iterable iterable5;
                    if (adapter != null && (iterable5 = adapter.items) != null) {
                        Iterator it5 = iterable5.iterator();
                        while (it5.hasNext()) {
                            CacheItem2 k8 = (CacheItem2) it5.next();
                            if (k8.groupType == 2) {
                                k7 = k8;
                            }
                            if (k8.parentType == 2 && !k8.checked) {
                                z = false;
                            }
                        }
                        k = k7;
                    } else {
                        k = null;
                    }
                    if (k != null) {
                        k.checked = z;
                    }
                } else {
                    // Covers parentType 3 and any value not handled above, all tied to the
                    // groupType 3 header.
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    CacheItem2 k9 = null;
                    Iterable iterable6;
                    if (adapter != null && (iterable6 = adapter.items) != null) {
                        Iterator it6 = iterable6.iterator();
                        while (it6.hasNext()) {
                            CacheItem2 k10 = (CacheItem2) it6.next();
                            if (k10.groupType == 3) {
                                k9 = k10;
                            }
                            if (k10.parentType == 3 && !k10.checked) {
                                z = false;
                            }
                        }
                        k = k9;
                    } else {
                        k = null;
                    }
                    if (k != null) {
                        k.checked = z;
                    }
                }
            }
        } else if (cacheItem2.expanded) {
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            Iterable iterable8;
            if (adapter != null && (iterable8 = adapter.items) != null) {
                for (CacheItem2 k13 : (Iterable<CacheItem2>) iterable8) {
                    int i7 = k13.parentType;
                    if (i7 != 0 && i7 == 4) {
                        k13.checked = cacheItem2.checked;
                    }
                }
            }
        } else {
            Iterator it8 = cacheCleanFragment.firstGroupChildren.iterator();
            while (it8.hasNext()) {
                ((CacheItem2) it8.next()).checked = cacheItem2.checked;
            }
        }
        // A full refresh follows the single-row one because rows other than the tapped one may
        // have changed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter2 = cacheCleanFragment.adapter;
        if (itemAdapter2 != null) {
            itemAdapter2.notifyDataSetChanged();
        }
        // Runs last so the selection it reads already includes the propagated checks.
        CacheCleanFragment.updateSelection(cacheCleanFragment);
    }

    /**
     * Flips the tapped header's expanded flag and shows or hides its children in the adapter list.
     * i must be the header's position in that list: children are inserted at i + 1, and an i at or
     * past the list's end makes addAll throw.
     */
    public void toggleItem(CacheItem2 cacheItem2, int i) {
        ArrayList matching;
        CacheCleanFragment cacheCleanFragment = this.activity;
        cacheItem2.expanded = !cacheItem2.expanded;
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter = cacheCleanFragment.adapter;
        if (itemAdapter != null) {
            itemAdapter.notifyItemChanged(i);
        }
        int i2 = cacheItem2.groupType;
        // A groupType outside 0 to 3, i.e. a child row, only has its flag flipped and the list
        // refreshed.
        if (i2 != 0) {
            if (i2 == 1) {
                if (!cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List items;
                    if (adapter != null && (items = adapter.items) != null) {
                        // Collapsing removes the group's stored child objects from the list by
                        // equality. The stored list itself is kept for the next expand.
                        items.removeAll(cacheCleanFragment.secondGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable2;
                    if (adapter == null || (iterable2 = adapter.items) == null) {
                        // With no adapter list, matching stays null and the update branch below
                        // finds nothing to change.
                        matching = null;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (CacheItem2 cacheItem22 : (Iterable<CacheItem2>) iterable2) {
                            if (cacheItem22.parentType == 1) {
                                arrayList.add(cacheItem22);
                            }
                        }
                        matching = arrayList;
                    }
                    // Children already shown: only update their state; otherwise insert them below the header.
                    if (matching == null || !matching.isEmpty()) {
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable iterable3;
                        if (adapter2 != null && (iterable3 = adapter2.items) != null) {
                            for (CacheItem2 k : (Iterable<CacheItem2>) iterable3) {
                                if (k.parentType == 1) {
                                    k.expanded = cacheItem2.expanded;
                                }
                            }
                        }
                    } else {
                        // The stored children take the header's flag before insertion, so the
                        // inserted rows carry its state.
                        Iterator it = cacheCleanFragment.secondGroupChildren.iterator();
                        while (it.hasNext()) {
                            ((CacheItem2) it.next()).expanded = cacheItem2.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List items4;
                        if (adapter2 != null && (items4 = adapter2.items) != null) {
                            items4.addAll(i + 1, cacheCleanFragment.secondGroupChildren);
                        }
                    }
                }
            } else if (i2 == 2) {
                if (!cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List items5;
                    if (adapter != null && (items5 = adapter.items) != null) {
                        items5.removeAll(cacheCleanFragment.thirdGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable6;
                    if (adapter == null || (iterable6 = adapter.items) == null) {
                        matching = null;
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        for (CacheItem2 cacheItem23 : (Iterable<CacheItem2>) iterable6) {
                            if (cacheItem23.parentType == 2) {
                                arrayList2.add(cacheItem23);
                            }
                        }
                        matching = arrayList2;
                    }
                    if (matching == null || !matching.isEmpty()) {
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable iterable7;
                        if (adapter2 != null && (iterable7 = adapter2.items) != null) {
                            for (CacheItem2 k2 : (Iterable<CacheItem2>) iterable7) {
                                if (k2.parentType == 2) {
                                    k2.expanded = cacheItem2.expanded;
                                }
                            }
                        }
                    } else {
                        Iterator it2 = cacheCleanFragment.thirdGroupChildren.iterator();
                        while (it2.hasNext()) {
                            ((CacheItem2) it2.next()).expanded = cacheItem2.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List items8;
                        if (adapter2 != null && (items8 = adapter2.items) != null) {
                            items8.addAll(i + 1, cacheCleanFragment.thirdGroupChildren);
                        }
                    }
                }
            } else if (i2 == 3) {
                if (!cacheItem2.expanded) {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    List items9;
                    if (adapter != null && (items9 = adapter.items) != null) {
                        items9.removeAll(cacheCleanFragment.fourthGroupChildren);
                    }
                } else {
                    ScanResultAdapter adapter = cacheCleanFragment.adapter;
                    Iterable iterable10;
                    if (adapter == null || (iterable10 = adapter.items) == null) {
                        matching = null;
                    } else {
                        ArrayList arrayList3 = new ArrayList();
                        for (CacheItem2 cacheItem24 : (Iterable<CacheItem2>) iterable10) {
                            if (cacheItem24.parentType == 3) {
                                arrayList3.add(cacheItem24);
                            }
                        }
                        matching = arrayList3;
                    }
                    if (matching == null || !matching.isEmpty()) {
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        Iterable iterable11;
                        if (adapter2 != null && (iterable11 = adapter2.items) != null) {
                            for (CacheItem2 k3 : (Iterable<CacheItem2>) iterable11) {
                                if (k3.parentType == 3) {
                                    k3.expanded = cacheItem2.expanded;
                                }
                            }
                        }
                    } else {
                        Iterator it3 = cacheCleanFragment.fourthGroupChildren.iterator();
                        while (it3.hasNext()) {
                            ((CacheItem2) it3.next()).expanded = cacheItem2.expanded;
                        }
                        ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                        List items12;
                        if (adapter2 != null && (items12 = adapter2.items) != null) {
                            items12.addAll(i + 1, cacheCleanFragment.fourthGroupChildren);
                        }
                    }
                }
            }
        } else if (!cacheItem2.expanded) {
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            List items13;
            if (adapter != null && (items13 = adapter.items) != null) {
                items13.removeAll(cacheCleanFragment.firstGroupChildren);
            }
        } else {
            ScanResultAdapter adapter = cacheCleanFragment.adapter;
            Iterable iterable14;
            if (adapter == null || (iterable14 = adapter.items) == null) {
                matching = null;
            } else {
                ArrayList arrayList4 = new ArrayList();
                for (CacheItem2 cacheItem25 : (Iterable<CacheItem2>) iterable14) {
                    if (cacheItem25.parentType == 4) {
                        arrayList4.add(cacheItem25);
                    }
                }
                matching = arrayList4;
            }
            if (matching == null || !matching.isEmpty()) {
                ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                Iterable iterable15;
                if (adapter2 != null && (iterable15 = adapter2.items) != null) {
                    for (CacheItem2 k4 : (Iterable<CacheItem2>) iterable15) {
                        if (k4.parentType == 4) {
                            k4.expanded = cacheItem2.expanded;
                        }
                    }
                }
            } else {
                Iterator it4 = cacheCleanFragment.firstGroupChildren.iterator();
                while (it4.hasNext()) {
                    ((CacheItem2) it4.next()).expanded = cacheItem2.expanded;
                }
                ScanResultAdapter adapter2 = cacheCleanFragment.adapter;
                List items16;
                if (adapter2 != null && (items16 = adapter2.items) != null) {
                    items16.addAll(i + 1, cacheCleanFragment.firstGroupChildren);
                }
            }
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> itemAdapter2 = cacheCleanFragment.adapter;
        if (itemAdapter2 != null) {
            itemAdapter2.notifyDataSetChanged();
        }
    }
}
