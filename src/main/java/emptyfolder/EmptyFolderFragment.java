/*
 * Lists the folder paths PathScanner left in currentFiles as rows the user can select, and shows
 * on the clean button how many are selected. Rows are built once in onCreate, and there is no
 * select-all and no later reload, so the list shows the scan as it stood when the screen opened.
 */
package emptyfolder;

import ads.cache.AdCacheManager;
import app.ads.NativeAdBinder;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;

import app.adapter.LargeFileAdapter;
import app.click.MainActionClickListener;
import app.permission.StoragePermissionActivity;
import model.EmptyFolderItem;
import pathscan.PathScanner;
import xd.FileListBinding;

/**
 * The empty-folder list (scan type 5), an Activity: the folders found empty by PathScanner. Rows
 * can be selected and the selected folders deleted (MainActionClickListener action 7, DeleteTask
 * kind 13).
 */
public final class EmptyFolderFragment extends StoragePermissionActivity {
    public FileListBinding binding;
    public LargeFileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AdCacheManager.loadNative(this, new NativeAdBinder(9, this), true);
        binding.titleView.setText("Empty Folders");
        // This list has no select-all, so its icon is hidden.
        binding.selectAllIcon.setVisibility(View.GONE);
        binding.backView.setOnClickListener(view -> finish());
        binding.cleanButton.setOnClickListener(new MainActionClickListener(binding.cleanButton, this, 7));
        adapter = new LargeFileAdapter(this, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Each row's name is the path's last segment: /sdcard/Old/Empty gives Empty.
        ArrayList<EmptyFolderItem> rows = new ArrayList<>();
        for (String path : PathScanner.currentFiles) {
            EmptyFolderItem row = new EmptyFolderItem();
            row.path = path;
            row.name = new File(path).getName();
            rows.add(row);
        }
        adapter.setItems(rows);
        binding.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // With nothing selected yet, the button reads CLEAN 0.
        refresh();
    }

    /**
     * Shows the number of selected folders on the clean button.
     */
    public void refresh() {
        // Counts rows rather than summing sizes: two of five rows selected gives CLEAN 2.
        int count = 0;
        for (Object object : adapter.getItems()) {
            if (((EmptyFolderItem) object).selected) {
                count++;
            }
        }
        binding.cleanText.setText("CLEAN " + count);
    }
}
