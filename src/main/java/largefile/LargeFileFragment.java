/*
 * Shows the large files LargeFileScanner reports and keeps the clean button's size in step with
 * the selection. onCreate starts with an empty adapter, registers a MultiCallback as the scanner's
 * static listener, and asks for results at once if no scan is running. showFiles turns the
 * scanner's CacheItems into rows, onFilesLoaded hides the empty view and recomputes the label, and
 * onDestroy clears the listener.
 */
package largefile;

import ads.cache.AdCacheManager;
import app.ads.NativeAdBinder;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LargeFileAdapter;
import app.cleanup.ActionClickListener;
import app.cleanup.LargeFileScanner;
import app.click.MainActionClickListener;
import app.click.MultiCallback;
import app.permission.StoragePermissionActivity;
import format.SizeFormatter;
import model.CacheItem;
import model.LargeFileItem;
import xd.FileListBinding;

/**
 * The large-file list (scan type 6), an Activity: the files over 10 MB found by LargeFileScanner,
 * largest first. Rows can be selected one by one or all at once, opened by a tap, and the
 * selected ones deleted (MainActionClickListener action 8, DeleteTask kind 14).
 */
public final class LargeFileFragment extends StoragePermissionActivity {
    public static int stability = 0;

    public FileListBinding binding;
    public LargeFileAdapter adapter;
    public boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AdCacheManager.loadNative(this, new NativeAdBinder(7, this), true);
        binding.titleView.setText("Large Files");
        // Back and select-all share ActionClickListener, told apart by its second argument.
        binding.backView.setOnClickListener(new ActionClickListener(this, 0));
        binding.selectAllIcon.setOnClickListener(new ActionClickListener(this, 1));
        binding.cleanButton.setOnClickListener(new MainActionClickListener(binding.cleanButton, this, 8));
        // Kind 0 must yield LargeFileItem rows, since refresh and showFiles use that type.
        adapter = new LargeFileAdapter(this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The adapter is still empty here, so the button reads CLEAN 0 KB.
        refresh();
        // The results come through publishResults (MessageTask 24); a scan that already ended
        // publishes them again for this screen.
        LargeFileScanner.listener = new MultiCallback(this, 1);
        if (!LargeFileScanner.scanning.get()) {
            LargeFileScanner.publishResults();
        }
    }

    /**
     * Lists the scanned files (CacheItem), unselected.
     */
    public static void showFiles(LargeFileFragment fragment, List list) {
        // Takes the screen as an argument; every element of list must be a CacheItem or the cast
        // fails.
        ArrayList<LargeFileItem> rows = new ArrayList<>();
        for (Object object : list) {
            CacheItem cacheItem = (CacheItem) object;
            LargeFileItem row = new LargeFileItem();
            // Null names and paths become empty strings so rows never carry null text; size is
            // copied as is.
            row.name = cacheItem.name != null ? cacheItem.name : "";
            row.path = cacheItem.path != null ? cacheItem.path : "";
            row.size = cacheItem.size;
            rows.add(row);
        }
        // Replaces the adapter's items with the new rows.
        fragment.adapter.setItems(rows);
    }

    public void onFilesLoaded() {
        binding.emptyView.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Shows the size of the selected files on the clean button.
     */
    public void refresh() {
        // Example: one selected file of 15,728,640 bytes passes the MB step, so the button shows
        // CLEAN 15.00 MB.
        long selectedSize = 0L;
        for (Object object : adapter.getItems()) {
            LargeFileItem item = (LargeFileItem) object;
            if (item.selected) {
                selectedSize += item.size;
            }
        }
        binding.cleanText.setText("CLEAN " + SizeFormatter.format(selectedSize));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so LargeFileScanner keeps no link to this destroyed screen.
        LargeFileScanner.listener = null;
    }
}
