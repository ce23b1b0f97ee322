/*
 * Shows the download files FileScanner finds and keeps the clean button's size label in step with
 * the selection. onCreate builds the list with an empty adapter, then registers a MultiCallback as
 * FileScanner's static callback; if no scan is running, it asks the scanner to hand over its
 * results at once. onFilesLoaded hides the empty view and recomputes the label, and onDestroy
 * clears the callback so the scanner holds no finished screen.
 */
package download;

import ads.cache.AdCacheManager;
import app.ads.NativeAdBinder;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LargeFileAdapter;
import app.click.MainActionClickListener;
import app.click.MultiCallback;
import app.permission.StoragePermissionActivity;
import app.scan3.CleanClickListener;
import app.scan3.FileScanner;
import format.SizeFormatter;
import model.DownloadItem;
import xd.FileListBinding;

/**
 * The download list (scan type 10), an Activity: the files in the top-level Download folders found
 * by FileScanner, newest first. Rows can be selected one by one or all at once, opened by a tap,
 * and the selected ones deleted (MainActionClickListener action 9, DeleteTask kind 15).
 */
public final class CleanActivity extends StoragePermissionActivity {
    public static int DEFAULT_INDEX = 0;

    public FileListBinding binding;
    public LargeFileAdapter adapter;
    public boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AdCacheManager.loadNative(this, new NativeAdBinder(10, this), true);
        binding.titleView.setText("Download Cleaner");
        // Back and select-all share one listener class, told apart by its second argument.
        binding.backView.setOnClickListener(new CleanClickListener(this, 0));
        binding.selectAllIcon.setOnClickListener(new CleanClickListener(this, 1));
        binding.cleanButton.setOnClickListener(new MainActionClickListener(binding.cleanButton, this, 9));
        // Kind 1 must yield DownloadItem rows, since refresh casts every item to that type.
        adapter = new LargeFileAdapter(this, 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Runs before any result has arrived, so with no items the button reads CLEAN 0 KB.
        refresh();
        // The results come through sortAndDeliver (MessageTask 25); a scan that already ended
        // delivers them again for this screen.
        FileScanner.callback = new MultiCallback(this, 1);
        if (!FileScanner.running.get()) {
            FileScanner.sortAndDeliver();
        }
    }

    public void onFilesLoaded() {
        binding.emptyView.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Shows the size of the selected files on the clean button.
     */
    public void refresh() {
        // Example: selected files of 600 and 1500 bytes give 2100, which SizeFormatter cuts to
        // 2.05 KB, so the button reads CLEAN 2.05 KB.
        long selectedSize = 0L;
        for (Object object : adapter.getItems()) {
            DownloadItem item = (DownloadItem) object;
            if (item.selected) {
                selectedSize += item.size;
            }
        }
        binding.cleanText.setText("CLEAN " + SizeFormatter.format(selectedSize));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so FileScanner keeps no link to this destroyed screen.
        FileScanner.callback = null;
    }
}
