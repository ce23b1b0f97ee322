/*
 * Shows the cached videos whose path contains a fixed compressor marker in a three-column grid,
 * sorted by a mode held in a ResultViewModel scoped to the hosting activity. onCreateView creates
 * the binding, adapter and filtered list, then applies the stored mode through setSortMode, and
 * finally registers an observer on the view model's value with the view lifecycle. setSortMode is
 * the only path by which items reach the adapter. It stores the sorted list back into items, so
 * each re-sort starts from the current order.
 */
package app.sort;


import android.content.Context;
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
import java.util.List;

public final class CompressListFragment extends PermissionResultFragment {
    public static final int sortModeDefault = 0;
    public PhotoSortBinding binding;
    public MediaAdapter adapter;
    /**
     * -1 matches no real mode, so the first setSortMode call for each view always sorts and fills
     * the adapter.
     */
    public int sortMode = -1;
    /**
     * After each sort this is the same list the adapter shows; before the first sort it is empty.
     */
    public List items = CollectionsKt.emptyList();
    public ResultViewModel viewModel;

    /**
     * Does nothing when the mode is unchanged. Mode 0 sorts with the comparator built with code
     * 23, and every other value uses code 24, so modes 1 and 5 give the same order. The adapter
     * gets the new list only if it already exists.
     */
    public final void setSortMode(int mode) {
        if (this.sortMode != mode) {
            List<CacheItem> list = this.items;
            // sortedWith returns a new list and leaves the source list as it was.
            List sorted = CollectionsKt.sortedWith(list, mode == 0 ? new SortComparator(23) : new SortComparator(24));
            this.items = sorted;
            this.sortMode = mode;
            MediaAdapter mediaAdapter = this.adapter;
            if (mediaAdapter != null) {
                mediaAdapter.setItems(sorted);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PhotoSortBinding.inflate(inflater);
        FragmentActivity activity = requireActivity();
        // Because the view model is scoped to the activity, it outlives this fragment's view and
        // is the same instance for anything else that asks the same activity.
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
        this.adapter.setListener(new RowClickCallback(4, this));
        PhotoSortBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) viewBinding2.b).setAdapter(this.adapter);
        // VideoStore.items is read once for each view creation, so entries added later appear only
        // when the view is created again.
        ArrayList<CacheItem> allItems = VideoStore.items;
        ArrayList compressedItems = new ArrayList();
        // keep only files produced by the compressor
        for (CacheItem cacheItem : allItems) {
            String path = cacheItem.path;
            // Items with a null path are skipped, and the match is case-sensitive because
            // ignoreCase is false.
            if (path != null && StringsKt.contains(path, "EasyCleanPro_Compress", false)) {
                compressedItems.add(cacheItem);
            }
        }
        this.items = compressedItems;
        ResultViewModel resultViewModel = this.viewModel;
        MutableLiveData resultData;
        Number value;
        // Falls back to mode 0 when the view model, its LiveData or its current value is missing.
        if (resultViewModel == null || (resultData = resultViewModel.resultData) == null || (value = (Integer) resultData.getValue()) == null) {
            value = 0;
        }
        int savedMode = value.intValue();
        // The empty view follows the filtered list, so a store that holds only uncompressed videos
        // still shows it here.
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
                // Tying the observer to the view lifecycle stops delivery when this view is
                // destroyed, so a recreated view does not stack observers.
                liveData.observe(getViewLifecycleOwner(), new ValueDispatcher(5, this));
            }
        }
        PhotoSortBinding viewBinding5 = this.binding;
        if (viewBinding5 != null) {
            // This root is what the fragment displays; binding stays set after return for later
            // sorts.
            ConstraintLayout constraintLayout = (ConstraintLayout) viewBinding5.c;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
