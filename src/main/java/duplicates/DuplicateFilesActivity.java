/*
 * Shows the duplicate groups that DuplicateFileScanner left in its static map and lets the user
 * pick files to delete. onCreate copies the map's groups once into scanGroups, which stays in scan
 * order, and mirrors them into groups, the very list the adapter draws. applyFilter rebuilds
 * groups from scanGroups and sorts it by each group's newest or oldest modification time.
 * refreshSelection sums the selected files into three shared holders that the delete listener was
 * given at creation, so it must run after every selection change for the button to act on current
 * data.
 */
package duplicates;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.cache.AdCacheManager;

import app.ads.NativeAdBinder;
import app.clean.model.ObjectRef;
import app.clean.model.IntRef;
import app.clean.model.LongRef;
import app.duplicate.DeleteDuplicateClickListener;
import app.duplicate.DuplicateFileScanner;
import app.duplicate.DuplicateFilesClickListener;
import app.permission.StoragePermissionActivity;

import format.SizeFormatter;

import model.BeanList;
import model.FileBean;

import statusbar.StatusBarHelper;

/**
 * The groups of files with the same content the duplicate scan found (scan type 8): select files,
 * open, share, show details, copy the path or open the location of one, order the groups through
 * the filter popup (latest, oldest, all), and delete the selected files.
 */
public final class DuplicateFilesActivity extends StoragePermissionActivity {
    public static int debugId;
    public DuplicateFilesBinding binding;
    public PopupWindow popWindow;
    /** The popup's choices: all keeps the scan's order (largest files first), latest puts the group
     * with the newest file first, oldest the group with the oldest file first. */
    public final int allFilter = 0;
    public final int latestFilter = 1;
    public final int oldestFilter = 2;
    /**
     * Starts at all, matching the unsorted copy made in onCreate.
     */
    public int currentFilter = allFilter;
    public DuplicateGroupAdapter recyclerAdapter;
    /** The groups in the scan's order; the adapter's list is reordered from it. */
    public final List<BeanList> scanGroups = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never replaced.
     */
    public final List<BeanList> groups = new ArrayList<>();
    /** What the delete button posts: the selected count, the selected files and their size. */
    public final IntRef selectedCount = new IntRef();
    public final ObjectRef selectedFiles = new ObjectRef();
    public final LongRef selectedSize = new LongRef();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        this.binding = DuplicateFilesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.backButton.setOnClickListener(new DuplicateFilesClickListener(this, 0));
        this.binding.filterIcon.setOnClickListener(new DuplicateFilesClickListener(this, 1));
        this.binding.sortButton.setOnClickListener(new DuplicateFilesClickListener(this, 2));
        // The listener keeps the three holders, not their values, so it reads whatever
        // refreshSelection last stored.
        this.binding.deleteButton.setOnClickListener(new DeleteDuplicateClickListener(this.binding.deleteButton, this.selectedCount, this.selectedFiles, this.selectedSize, this));
        // Groups keep the iteration order of the scanner's map; each list of files is wrapped in a
        // BeanList.
        for (Object files : DuplicateFileScanner.duplicateGroups.values()) {
            this.scanGroups.add(new BeanList((List) files));
        }
        this.groups.addAll(this.scanGroups);
        this.recyclerAdapter = new DuplicateGroupAdapter(this, this.groups);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.recyclerAdapter);
        // The empty view shows only when the scan left no groups.
        this.binding.emptyView.setVisibility(this.groups.isEmpty() ? View.VISIBLE : View.GONE);
        // Sets the delete text and the holders before the first tap; with nothing selected, the
        // button reads Delete and the count is zero.
        refreshSelection();
        AdCacheManager.loadNative(this, new NativeAdBinder(12, this), true);
    }

    /**
     * Always starts again from scanGroups, so choosing all after a sort restores the scan order.
     * Example: group A has files modified at 100 and 300, group B at 50 and 500. Latest compares
     * 300 with 500 and puts B first; oldest compares 100 with 50 and also puts B first.
     */
    public final void applyFilter(int filter) {
        this.currentFilter = filter;
        this.groups.clear();
        this.groups.addAll(this.scanGroups);
        if (filter == this.latestFilter) {
            // The arguments are swapped to sort in descending order; Collections.sort is stable,
            // so groups with equal times keep their scan order.
            Collections.sort(this.groups, (first, second) -> Long.compare(newest(second), newest(first)));
        } else if (filter == this.oldestFilter) {
            Collections.sort(this.groups, (first, second) -> Long.compare(oldest(first), oldest(second)));
        }
        // The whole list may have moved, so every card is rebound.
        this.recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A group with no files returns Long.MIN_VALUE and so sorts last under latest.
     */
    private static long newest(BeanList group) {
        long time = Long.MIN_VALUE;
        for (Object item : group.items) {
            time = Math.max(time, ((FileBean) item).lastModified);
        }
        return time;
    }

    /**
     * A group with no files returns Long.MAX_VALUE and so sorts last under oldest.
     */
    private static long oldest(BeanList group) {
        long time = Long.MAX_VALUE;
        for (Object item : group.items) {
            time = Math.min(time, ((FileBean) item).lastModified);
        }
        return time;
    }

    /**
     * Collects the selected files for the delete button and shows their size on it.
     */
    public final void refreshSelection() {
        ArrayList<FileBean> selected = new ArrayList<>();
        long total = 0;
        // Walks scanGroups rather than groups; both hold the same groups, so the total does not
        // depend on the current filter. Example: two selected files of 1,048,576 bytes each total
        // 2,097,152, shown as Delete 2.00 MB.
        for (BeanList group : this.scanGroups) {
            for (Object item : group.items) {
                FileBean bean = (FileBean) item;
                if (bean.selected) {
                    selected.add(bean);
                    total += bean.size;
                }
            }
        }
        this.selectedCount.element = selected.size();
        this.selectedFiles.element = selected;
        this.selectedSize.value = total;
        this.binding.deleteText.setText(total > 0 ? "Delete " + SizeFormatter.format(total) : "Delete");
    }
}
