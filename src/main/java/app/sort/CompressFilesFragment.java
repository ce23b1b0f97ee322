/*
 * Shows, in a three-column grid, the entries of the shared MediaRepository.files whose path
 * contains the compression marker string, ordered by the sort mode held in an activity-scoped
 * ResultViewModel. onCreateView inflates the layout, wires a new MediaAdapter and filters the list
 * once. It then shows the empty view if nothing matched, applies the saved mode through
 * applySortMode and observes resultData. OtherFilesFragment applies the opposite filter, so the
 * two pages split the same list between them.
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

import databinding.PhotoSortBinding;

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

/**
 * Lists the MediaRepository.files items whose path passes StringsKt.contains with "EasyCleanPro_Compress".
 */
public final class CompressFilesFragment extends PermissionResultFragment {
    public static final int INITIAL_TAB = 0;

    /**
     * Holds the filtered list, replaced by each sort with a new sorted list; it is not refreshed
     * from MediaRepository after onCreateView.
     */
    public List files;
    public MediaAdapter adapter;
    public PhotoSortBinding binding;
    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance for the
     * activity and every fragment that asks for it the same way.
     */
    public ResultViewModel viewModel;
    /**
     * -1 matches no mode, so the first applySortMode call for each view always sorts.
     */
    public int sortMode = -1;

    public CompressFilesFragment() {
        this.files = CollectionsKt.emptyList();
    }

    /**
     * Mode 0 sorts with SortComparator(19) and any other mode with SortComparator(20), e.g. mode 1
     * uses 20; a repeated mode returns at once, and a null adapter keeps only the stored list and
     * mode.
     */
    public final void applySortMode(int mode) {
        if (this.sortMode != mode) {
            List<CacheItem> filesClone = this.files;

            SortComparator comparator = new SortComparator(mode == 0 ? 19 : 20);

            // sortedWith returns a new list, so the list previously handed to the adapter is left
            // unchanged.
            List<CacheItem> sortedFiles = CollectionsKt.sortedWith(filesClone, comparator);

            this.files = sortedFiles;
            this.sortMode = mode;
            MediaAdapter mediaAdapter = this.adapter;
            if (mediaAdapter != null) {
                mediaAdapter.setItems(sortedFiles);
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
        cecpPhotoAdapter.setListener(new RowClickCallback(2, this));

        PhotoSortBinding viewBinding = this.binding;

        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView) viewBinding.b).setAdapter(this.adapter);

        // Read once here; items added to MediaRepository.files later appear only when the view is
        // created again.
        ArrayList filesList = MediaRepository.files;

        int size = filesList.size();
        List compressedFiles = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            Object item = filesList.get(i);
            String str = ((CacheItem) item).path;

            // The match is case-sensitive, and items with a null path are left out here.
            if (str != null && StringsKt.contains(str, "EasyCleanPro_Compress", false)) {
                compressedFiles.add(item);
            }
        }

        this.files = compressedFiles;

        ResultViewModel viewModel = this.viewModel;
        MutableLiveData sourcePhotoViewModel;
        Integer num;
        // Stays 0 when the view model, its LiveData or the stored value is null.
        int savedMode = 0;

        if (!(viewModel == null || (sourcePhotoViewModel = viewModel.resultData) == null || (num = (Integer) sourcePhotoViewModel.getValue()) == null)) {
            savedMode = num.intValue();
        }

        // The empty view is shown only when there are no files.
        View emptyView = ((EmptyViewBinding) viewBinding.d).layout;

        // Decided from the count before sorting, which sorting does not change.
        emptyView.setVisibility(this.files.isEmpty() ? View.VISIBLE : View.GONE);

        // sortMode is reset to -1 here, so the filtered list is always sorted and given to the
        // new adapter, also when the view is recreated with the mode unchanged.
        this.sortMode = -1;
        applySortMode(savedMode);

        ResultViewModel cecrCompressFilesViewModel = this.viewModel;
        if (cecrCompressFilesViewModel != null) {
            OwnerScopedLiveData permissionLiveData = cecrCompressFilesViewModel.resultData;
            if (permissionLiveData != null) {
                // Later sort changes reach this fragment through this observer, tied to the
                // view's lifecycle.
                permissionLiveData.observe(getViewLifecycleOwner(), new ValueDispatcher(2, this));
            }
        }

        PhotoSortBinding rootBinding = this.binding;

        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Its root view is what this method returns as the fragment's view.
        ConstraintLayout cecpLayoutpayoutPhotosortFragmentBinding = (ConstraintLayout) rootBinding.c;

        Intrinsics.checkNotNullExpressionValue(cecpLayoutpayoutPhotosortFragmentBinding, "getRoot(...)");

        return cecpLayoutpayoutPhotosortFragmentBinding;
    }
}
