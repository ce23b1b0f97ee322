/*
 * Shows the cached videos whose path does not contain the compressor marker in a three-column
 * grid, ordered by the mode held in a ResultViewModel scoped to the hosting activity. onCreateView
 * creates the binding and adapter, filters VideoStore.items, applies the stored mode through
 * setSortMode, then registers an observer on the view model's value with the view lifecycle.
 * onActivityResult handles request 101 returning 200 by opening the scan result screen with type
 * 15 and finishing the host activity.
 */
package app.sort;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import ui.list.RowClickCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.ScanResultActivity;
import app.click.ValueDispatcher;
import app.media4.ResultViewModel;
import app.permission.OwnerScopedLiveData;
import app.permission.PermissionResultFragment;

import cache.VideoStore;


import databinding.PhotoSortBinding;

import app.holder.EmptyViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.CacheItem;



import ui.list.MediaAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NonCompressListFragment extends PermissionResultFragment {
    public static final int sortModeDefault = 0;
    public PhotoSortBinding binding;
    public MediaAdapter adapter;
    /**
     * -1 matches no real mode, so the first setSortMode call for each view always sorts and fills
     * the adapter.
     */
    public int sortMode = -1;
    public List items = CollectionsKt.emptyList();
    public ResultViewModel viewModel;

    /**
     * Mode 0 uses the comparator built with code 25, and any other value uses code 26. The sorted
     * list goes only to the adapter, and items keeps its filter order, so each re-sort starts from
     * that order.
     */
    public final void setSortMode(int mode) {
        if (this.sortMode != mode) {
            List<CacheItem> list = this.items;
            List sorted = CollectionsKt.sortedWith(list, mode == 0 ? new SortComparator(25) : new SortComparator(26));
            // sortMode is set even when the adapter is still null, so a later call with the same
            // mode would not fill it. onCreateView resets it to -1 before its call for this
            // reason.
            this.sortMode = mode;
            MediaAdapter mediaAdapter = this.adapter;
            if (mediaAdapter != null) {
                mediaAdapter.setItems(sorted);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 200 for request 101 has an effect; any other pair is ignored, and data is
        // never read.
        if (requestCode == 101 && resultCode == 200) {
            Intent intent = new Intent(requireActivity(), ScanResultActivity.class);
            intent.putExtra("keyecp_scan_type", 15);
            startActivity(intent);
            // getActivity returns null once the fragment is detached. In that case finishing is
            // skipped, but the new screen has already been started.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PhotoSortBinding.inflate(inflater);
        FragmentActivity activity = requireActivity();
        this.viewModel = new ViewModelProvider(activity).get(ResultViewModel.class);
        PhotoSortBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) viewBinding.b;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        Context context = requireContext();
        this.adapter = new MediaAdapter(context, 1);
        this.adapter.setListener(new RowClickCallback(5, this));
        PhotoSortBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) viewBinding2.b).setAdapter(this.adapter);
        ArrayList<CacheItem> allItems = VideoStore.items;
        ArrayList otherItems = new ArrayList();
        Iterator<CacheItem> it = allItems.iterator();
        // keep only files not produced by the compressor
        while (true) {
            // isCompressed is reset on every pass, so a match on one item does not carry over to
            // the next.
            boolean isCompressed = false;
            if (!it.hasNext()) {
                break;
            }
            CacheItem next = it.next();
            String path = next.path;
            // A null path counts as not compressed, so such items appear in this list and not in
            // the compressed one.
            if (path != null && StringsKt.contains(path, "EasyCleanPro_Compress", false)) {
                isCompressed = true;
            }
            if (!isCompressed) {
                otherItems.add(next);
            }
        }
        this.items = otherItems;
        ResultViewModel resultViewModel = this.viewModel;
        MutableLiveData resultData;
        Number value;
        // Falls back to mode 0 when the view model, its LiveData or its current value is missing.
        if (resultViewModel == null || (resultData = resultViewModel.resultData) == null || (value = (Integer) resultData.getValue()) == null) {
            value = 0;
        }
        int savedMode = value.intValue();
        // The empty view follows the filtered list, not the whole store.
        if (this.items.isEmpty()) {
            PhotoSortBinding viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                ((EmptyViewBinding) viewBinding3.d).emptyView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PhotoSortBinding viewBinding4 = this.binding;
            if (viewBinding4 != null) {
                ((EmptyViewBinding) viewBinding4.d).emptyView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The adapter receives its items only through this call, so it must come after items is
        // filled. sortMode is reset first, so a recreated view's new adapter is filled as well.
        this.sortMode = -1;
        setSortMode(savedMode);
        ResultViewModel resultViewModel2 = this.viewModel;
        if (resultViewModel2 != null) {
            OwnerScopedLiveData liveData = resultViewModel2.resultData;
            if (liveData != null) {
                // Tying the observer to the view lifecycle stops delivery after this view is
                // destroyed, so recreated views do not stack observers.
                liveData.observe(getViewLifecycleOwner(), new ValueDispatcher(6, this));
            }
        }
        PhotoSortBinding viewBinding5 = this.binding;
        if (viewBinding5 != null) {
            // This root is what the fragment displays; binding stays set for later sorts.
            ConstraintLayout constraintLayout = (ConstraintLayout) viewBinding5.c;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
