/*
 * Builds and runs the junk-clean screen: onCreate wires the view binding, the adapter and the
 * SelectionController, then starts a scan whose progress and result go to two ResultPoster
 * callbacks. startScan chains two steps that share one growing list: the junk files first, then
 * the app caches, delivering both together. Delivered items come back through setItems, which
 * rebuilds the four group lists and headers and then refreshes the clean button's size through
 * updateSelection. onActivityResult either rescans after usage access is granted or posts the
 * deletion of the selected rows after the system's clear-cache dialog returns. The scan flags and
 * row lists are plain fields shared by all of these steps.
 */
package cache;

import ads.cache.AdCacheManager;
import app.ads.NativeAdBinder;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.clean.model.ObjectRef;
import app.clean.model.LongRef;
import app.clean.ui.ScanResultUpdater;
import app.databinding.ActivityBinding;
import app.click.MainActionClickListener;
import app.permission.StoragePermissionActivity;
import app.scan2.CacheUtil;
import app.scan2.CleanRunnable;
import app.scan2.JunkFileScanner;
import app.scan2.AppCacheCollector;
import app.scan2.ResultPoster;
import app.scan2.ScanResultAdapter;
import app.scan2.SelectionController;
import app.ui2.ClickDispatcher;
import events.EventBus;
import format.SizeFormatter;
import kotlin.jvm.functions.Function2;
import model.CacheItem;
import model.JunkRow;

/**
 * The junk-clean list (scan type 0), an Activity. It collects the junk files found by the scan
 * screen's JunkFileScanner scan and the app caches of CacheUtil's scan, lists them in four groups (app
 * cache, APK, temporary and log files), lets the user check groups and files, and deletes the
 * checked ones (MainActionClickListener action 5, CleanRunnable kind 0).
 */
public final class CacheCleanFragment extends StoragePermissionActivity {
    /** Request code of the system's clear-app-cache dialog (API 31 and later). */
    public static int cleanRequestCode = 101;
    /** Request code of the usage-access settings (UiAction type 5). */
    public static int usageRequestCode = 100;
    public static int initFlag = 0;

    public ActivityBinding binding;
    public ScanResultAdapter adapter;
    /**
     * One controller shared with the adapter (set below), so selection changes made in the list
     * and from this screen act on the same state.
     */
    public SelectionController selectionController;
    /** The scanned CacheItem list as last delivered. */
    public List scannedList = new ArrayList();
    /** The rows of the list, one per scanned item with a size. */
    public List<JunkRow> cacheItems = new ArrayList<>();
    /**
     * Children of the four group headers, filled only by rebuild: app caches, APK files, temporary
     * files and log files, in that order, which is also the header order.
     */
    public final List<JunkRow> firstGroupChildren = new ArrayList<>();
    public final List<JunkRow> secondGroupChildren = new ArrayList<>();
    public final List<JunkRow> thirdGroupChildren = new ArrayList<>();
    public final List<JunkRow> fourthGroupChildren = new ArrayList<>();
    /** Rows gathered by the clean button for deletion, and their total size. */
    public final ArrayList<JunkRow> selected = new ArrayList<>();
    /**
     * Taken whole as the freed size when the clear-cache dialog returns RESULT_OK.
     */
    public long totalSize;
    /** Size counted before app caches are (re)scanned (the junk files, or the listed rows), shown under the progress. */
    public long scannedSize;
    /**
     * Set by onScanFinished and never cleared in this class.
     */
    public boolean scanDone;
    public boolean collectEnabled = true;
    /**
     * Set to true by rebuild once rows are listed.
     */
    public boolean selectionEnabled;
    /**
     * True from onCreate, and again while a rescan after usage access runs; rebuild and
     * onScanFinished set it back to false.
     */
    public boolean isScanning;
    public boolean finished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AdCacheManager.loadNative(this, new NativeAdBinder(6, this), true);
        adapter = new ScanResultAdapter(this);
        selectionController = new SelectionController(this);
        // The controller must be in place before the adapter shows rows.
        adapter.selectionController = selectionController;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.backView.setOnClickListener(new ClickDispatcher(16, this));
        binding.cleanButton.setOnClickListener(new MainActionClickListener(binding.cleanButton, this, 5));
        // Marks the scan running before it starts, so the state is already set when the first
        // progress arrives.
        isScanning = true;
        // withJunk is true, so the junk-file results are awaited before app caches are counted;
        // ResultPoster 0 receives the progress and ResultPoster 1 receives the result.
        startScan(true, new ResultPoster(this, 0), new ResultPoster(this, 1));
    }

    /**
     * Collects the scan results and hands them to result as (list of CacheItem, app-cache size),
     * reporting (cache size so far, package) to progress while app caches are counted. With junk, the
     * files of the JunkFileScanner scan come first (waiting for that scan to end); then the app caches:
     * replayed from CacheUtil.entries when its scan is done, otherwise collected from the running
     * or a new scan. From API 31 app caches need usage access; without it only the junk files are
     * delivered.
     */
    public void startScan(boolean withJunk, Function2 progress, Function2 result) {
        // The list both steps append to; it is handed to the updater or collector below, and that
        // is how junk files and app caches end up in one result.
        ObjectRef holder = new ObjectRef();
        holder.element = new ArrayList();
        // App-cache size passed to the updater or collector; on the no-access path it reaches
        // result without being written here.
        LongRef total = new LongRef();
        Runnable cacheStep = () -> {
            // Build.VERSION_CODES.S is API 31, so older devices always take the app-cache branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || CacheUtil.hasUsageAccess()) {
                // A finished CacheUtil scan with entries is replayed on a new thread; a running
                // scan, or one with no entries yet, gets a collector instead.
                if (!CacheUtil.scanning.get() && !CacheUtil.entries.isEmpty()) {
                    new Thread(new ScanResultUpdater(holder, result, total, progress, 1)).start();
                } else {
                    // The collector is registered before startCacheScan so it is in place for the
                    // scan's first report.
                    CacheUtil.cacheCallback = new AppCacheCollector(holder, result, total, progress);
                    CacheUtil.startCacheScan();
                }
            } else {
                // On API 31 and later without usage access, the result holds only the junk files.
                result.invoke(holder.element, total.value);
            }
        };
        if (withJunk) {
            JunkFileScanner.callback = (list, size) -> {
                // The callback clears itself first, so each later JunkFileScanner report does not
                // feed this screen's list again.
                JunkFileScanner.callback = null;
                ((List) holder.element).addAll((List) list);
                // The junk size is kept as scannedSize before app caches are counted.
                scannedSize = (Long) size;
                cacheStep.run();
                return kotlin.Unit.INSTANCE;
            };
            // While the junk scan is running its end invokes the callback; otherwise finish is
            // called right away.
            if (!JunkFileScanner.running.get()) {
                JunkFileScanner.finish();
            }
        } else {
            cacheStep.run();
        }
    }

    /**
     * Replaces the rows with the given scanned items (CacheItem with a size), checked or not.
     */
    public void setItems(List list, boolean checked) {
        // Rows are replaced, not merged, so each call lists exactly the delivered items.
        cacheItems.clear();
        if (list != null) {
            for (Object object : list) {
                CacheItem cacheItem = (CacheItem) object;
                // Items of size 0 get no row; for example, items of sizes 0, 4096 and 10 give two
                // rows.
                if (cacheItem.size > 0L) {
                    // A null path or name becomes "", so later code can read row text without null
                    // checks.
                    JunkRow row = new JunkRow(cacheItem.path != null ? cacheItem.path : "", cacheItem.name != null ? cacheItem.name : "", cacheItem.size, cacheItem.kind, cacheItem.icon);
                    row.checked = checked;
                    cacheItems.add(row);
                }
            }
        }
        // Regrouping and the header totals all follow from the new rows.
        rebuild(this);
    }

    public void onScanFinished(Object result, boolean cancelled) {
        isScanning = false;
        scanDone = true;
    }

    /**
     * Sorts cacheItems into the four groups and shows their headers, collapsed: APK files (kind 1),
     * temporary files (2), log files (3) and app caches (any other kind, which become kind 4).
     */
    public static void rebuild(CacheCleanFragment fragment) {
        // rebuild runs after every setItems, so the groups are emptied first; without this, rows
        // would appear twice.
        fragment.firstGroupChildren.clear();
        fragment.secondGroupChildren.clear();
        fragment.thirdGroupChildren.clear();
        fragment.fourthGroupChildren.clear();
        // Indexed like the groups: 0 app caches, 1 APK, 2 temporary, 3 log.
        long[] sizes = new long[4];
        for (JunkRow item : fragment.cacheItems) {
            // groupType 4 marks a child row, as opposed to the headers' 0 to 3; every child starts
            // collapsed.
            item.groupType = 4;
            item.expanded = false;
            if (item.kind == JunkFileScanner.KIND_APK) {
                item.parentType = 1;
                fragment.secondGroupChildren.add(item);
                sizes[1] += item.size;
            } else if (item.kind == JunkFileScanner.KIND_TEMP) {
                item.parentType = 2;
                fragment.thirdGroupChildren.add(item);
                sizes[2] += item.size;
            } else if (item.kind == JunkFileScanner.KIND_LOG) {
                item.parentType = 3;
                fragment.fourthGroupChildren.add(item);
                sizes[3] += item.size;
            } else {
                // Any kind other than APK, temporary or log is rewritten to 4, so all app-cache
                // rows share one kind.
                item.kind = 4;
                item.parentType = 4;
                fragment.firstGroupChildren.add(item);
                sizes[0] += item.size;
            }
        }
        List<List<JunkRow>> groups = new ArrayList<>();
        groups.add(fragment.firstGroupChildren);
        groups.add(fragment.secondGroupChildren);
        groups.add(fragment.thirdGroupChildren);
        groups.add(fragment.fourthGroupChildren);
        List headers = new ArrayList();
        for (int group = 0; group < 4; group++) {
            // A header is a JunkRow whose kind and groupType are its group index and whose size is
            // the group total; parentType 0 sets it apart from children, which carry 1 to 4.
            JunkRow header = new JunkRow("", "", sizes[group], group, null);
            header.groupType = group;
            header.parentType = 0;
            header.sizeText = SizeFormatter.format(sizes[group]);
            // A group with no children counts as all checked; children checked, checked and
            // unchecked give false.
            boolean allChecked = true;
            for (JunkRow child : groups.get(group)) {
                if (!child.checked) {
                    allChecked = false;
                }
            }
            header.checked = allChecked;
            headers.add(header);
        }
        fragment.isScanning = false;
        fragment.selectionEnabled = true;
        // Only the four headers go to the adapter; the children stay in the group lists.
        fragment.adapter.items = headers;
        fragment.adapter.selectionMode = true;
        fragment.adapter.notifyDataSetChanged();
        // The total of all four groups, e.g. 3 MB of caches plus 1 MB of APKs shows 4 MB.
        fragment.binding.sizeView.showSize(sizes[0] + sizes[1] + sizes[2] + sizes[3]);
        updateSelection(fragment);
    }

    /**
     * Shows the size of the checked rows on the clean button.
     */
    public static void updateSelection(CacheCleanFragment fragment) {
        long checkedSize = 0L;
        // Only child rows are summed, so a checked header adds nothing on its own.
        for (JunkRow item : fragment.cacheItems) {
            if (item.checked) {
                checkedSize += item.size;
            }
        }
        // For example, rows of 2 MB checked and 1 MB unchecked give "CLEAN " plus the formatted 2
        // MB.
        fragment.binding.cleanText.setText("CLEAN " + SizeFormatter.format(checkedSize));
    }

    /**
     * Shows the list after a result arrived, with the size of the checked rows.
     */
    public static void updateViews(CacheCleanFragment fragment) {
        // Swaps the empty layout for the list.
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        fragment.binding.emptyLayout.setVisibility(View.GONE);
        updateSelection(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == usageRequestCode) {
            // Usage access granted in the settings: the app caches are scanned and added to the
            // rows already listed.
            if (CacheUtil.hasUsageAccess()) {
                isScanning = true;
                // A copy of the last scanned list is passed, so the controller's recount works on
                // its own list, not on scannedList itself.
                selectionController.updateTotalSize(new ArrayList<CacheItem>(scannedList));
            }
        } else if (requestCode == cleanRequestCode) {
            // Back from the system's clear-cache dialog: the other checked rows are deleted. The app
            // caches count toward the freed size only when the dialog cleared them.
            long freed = totalSize;
            // When the dialog did not return RESULT_OK, only the selected rows' sizes are counted:
            // with totalSize 10 MB and selected rows of 2 MB and 3 MB, OK gives 10 MB and a cancel
            // gives 5 MB.
            if (resultCode != RESULT_OK) {
                freed = 0L;
                for (JunkRow item : selected) {
                    freed += item.size;
                }
            }
            // The deletion itself runs through the bus event "delete_files", carrying the rows,
            // the freed size and this screen.
            EventBus.instance.post("delete_files", new CleanRunnable(selected, freed, this));
        }
    }
}
