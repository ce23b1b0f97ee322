/*
 * Shows, in a three-column grid, the entries of MediaRepository.files whose path is null or lacks
 * the compression marker string, ordered by the mode in the activity-scoped ResultViewModel.
 * onCreateView filters once, toggles the empty view, applies the saved mode and then observes
 * resultData for later changes. onActivityResult reacts to one request and result code pair by
 * opening ScanResultActivity and closing the host activity.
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

import databinding.PhotoSortBinding;

import app.activity.ScanResultActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.list.MediaAdapter;
import app.permission.OwnerScopedLiveData;
import app.permission.PermissionResultFragment;
import app.click.ValueDispatcher;
import app.data.MediaRepository;
import app.holder.EmptyViewBinding;
import model.CacheItem;
import app.media4.ResultViewModel;

import java.util.ArrayList;
import java.util.List;

public final class OtherFilesFragment extends PermissionResultFragment {
    public static final int INITIAL_TAB = 0;
    /**
     * Holds the filtered list in its original order; applySortMode passes sorted lists to the
     * adapter without storing them here.
     */
    public List<CacheItem> files;
    public MediaAdapter adapter;
    /**
     * Assigned first in onCreateView; the later reads throw a Kotlin uninitialized-property
     * exception only if it is still null.
     */
    public PhotoSortBinding binding;
    public ResultViewModel viewModel;
    /**
     * -1 matches no mode, so the first applySortMode call after a reset always sorts.
     */
    public int sortMode = -1;

    public OtherFilesFragment() {
        // Starts from CollectionsKt.emptyList() until onCreateView replaces it with the filtered list.
        this.files = CollectionsKt.emptyList();
    }

    /**
     * Mode 0 sorts with SortComparator(21) and any other with SortComparator(22); because sorting
     * starts from files each time, switching from 1 back to 0 sorts the filtered order again, not
     * the previous result.
     */
    public final void applySortMode(int mode) {
        if (this.sortMode != mode) {
            List<CacheItem> filesClone = this.files;

            SortComparator comparator = new SortComparator(mode == 0 ? 21 : 22);

            List<CacheItem> sortedFiles = CollectionsKt.sortedWith(filesClone, comparator);

            this.sortMode = mode;

            MediaAdapter mediaAdapter = this.adapter;

            if (mediaAdapter != null) {
                mediaAdapter.setItems(sortedFiles);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; 200 is the result PhotoCompressPreviewActivity sets in
        // ProgressObserver after a successful save.
        if (requestCode == 101 && resultCode == 200) {
            Intent intent = new Intent(requireActivity(), ScanResultActivity.class);

            intent.putExtra("keyecp_scan_type", 9);
            startActivity(intent);

            // getActivity is null once the fragment is detached, in which case only the new screen
            // is started.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        PhotoSortBinding inflaterBinding = PhotoSortBinding.inflate(inflater);

        this.binding = inflaterBinding;

        FragmentActivity fragmentActivity = requireActivity();

        this.viewModel = new ViewModelProvider(fragmentActivity).get(ResultViewModel.class);

        RecyclerView filesRecyclerView = (RecyclerView) inflaterBinding.b;

        filesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        Context context = requireContext();

        MediaAdapter cecpPhotoAdapter = new MediaAdapter(context, 0);

        this.adapter = cecpPhotoAdapter;
        cecpPhotoAdapter.setListener(new RowClickCallback(3, this));

        PhotoSortBinding viewBinding = this.binding;

        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView) viewBinding.b).setAdapter(this.adapter);

        // Read once here; later additions to MediaRepository.files appear only when the view is
        // created again.
        ArrayList filesList = MediaRepository.files;

        int size = filesList.size();
        ArrayList otherFiles = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            Object item = filesList.get(i);
            String str = ((CacheItem) item).path;
            // Kept when the path is null or does not contain the marker (case-sensitive), which is
            // exactly the complement of CompressFilesFragment's test, so each item lands on one of
            // the two pages.
            if ((str == null || !StringsKt.contains(str, "EasyCleanPro_Compress", false) ? 1 : 0) != 0) {
                otherFiles.add(item);
            }
        }

        this.files = otherFiles;

        ResultViewModel viewModel = this.viewModel;
        MutableLiveData sourcePhotoViewModel;
        Integer num;
        int savedMode = 0;
        // savedMode stays 0 when the view model, its LiveData or the stored value is null, so a
        // first visit sorts with SortComparator(21).
        if (!(viewModel == null || (sourcePhotoViewModel = viewModel.resultData) == null || (num = (Integer) sourcePhotoViewModel.getValue()) == null)) {
            savedMode = num.intValue();
        }

        // The empty view is shown only when there are no files.
        View emptyView = ((EmptyViewBinding) viewBinding.d).layout;

        emptyView.setVisibility(this.files.isEmpty() ? View.VISIBLE : View.GONE);

        // sortMode is reset to -1 here, so the filtered list is always sorted and given to the
        // new adapter, also when the view is recreated with the mode unchanged.
        this.sortMode = -1;
        applySortMode(savedMode);

        ResultViewModel cecrOriginalFilesViewModel = this.viewModel;
        if (cecrOriginalFilesViewModel != null) {
            OwnerScopedLiveData permissionLiveData = cecrOriginalFilesViewModel.resultData;
            if (permissionLiveData != null) {
                // Later sort changes reach this fragment through this observer, tied to the
                // view's lifecycle.
                permissionLiveData.observe(getViewLifecycleOwner(), new ValueDispatcher(3, this));
            }
        }

        PhotoSortBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout root is returned as this fragment's view.
        ConstraintLayout cecpLayoutpayoutPhotosortFragmentBinding = (ConstraintLayout) rootBinding.c;
        Intrinsics.checkNotNullExpressionValue(cecpLayoutpayoutPhotosortFragmentBinding, "getRoot(...)");
        return cecpLayoutpayoutPhotosortFragmentBinding;
    }
}
