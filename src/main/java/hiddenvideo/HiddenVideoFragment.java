/*
 * Shows the hidden videos MediaScanner left in pendingFiles in a three-column grid. onCreate
 * copies that list straight into the adapter, sets the empty view from it once, then calls
 * updateUi. updateUi recomputes the delete text and the select-all mark from the adapter's items
 * and must run again after each selection change.
 */
package hiddenvideo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ads.cache.AdCacheManager;

import app.ads.NativeAdBinder;
import app.click.MainActionClickListener;
import app.media2.MediaScanner;
import app.media2.ScanToggleListener;
import app.permission.StoragePermissionActivity;
import app.screenshot.MediaListAdapter;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.HiddenVideoBinding;

import format.SizeFormatter;

import model.HiddenVideoItem;

import statusbar.StatusBarHelper;

/**
 * The hidden videos the hidden-video scan found (scan type 14: in dot-folders or with dot-names),
 * in a grid: select one or all, play (VideoPlayerActivity), delete the selected ones
 * (MainActionClickListener action 14).
 */
public final class HiddenVideoFragment extends StoragePermissionActivity {
    public HiddenVideoBinding binding;
    public MediaListAdapter<HiddenVideoItem> listModel;
    public boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        this.binding = HiddenVideoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleText.setText("Hidden videos");
        // Back and select-all share ScanToggleListener, told apart by its second argument.
        this.binding.backButton.setOnClickListener(new ScanToggleListener(this, 0));
        this.binding.selectIcon.setOnClickListener(new ScanToggleListener(this, 1));
        this.binding.deleteButton.setOnClickListener(new MainActionClickListener(this.binding.deleteButton, this, 14));
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Type 14 matches this screen's scan type.
        this.listModel = new MediaListAdapter<>(this, 14);
        this.binding.recyclerView.setAdapter(this.listModel);
        // The scan's items are HiddenVideoItems, oldest first.
        this.listModel.setItems(new ArrayList<>((List<HiddenVideoItem>) MediaScanner.pendingFiles));
        this.binding.emptyView.setVisibility(this.listModel.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        updateUi();
        AdCacheManager.loadNative(this, new NativeAdBinder(16, this), true);
    }

    /**
     * Shows the selected total on the delete button and the select-all mark, which is on only while
     * every item is selected.
     */
    public final void updateUi() {
        // Example: two of four items are selected, of 1,048,576 and 524,288 bytes. The total of
        // 1,572,864 makes the button read Delete 1.50 MB, and the mark stays off because two is
        // not four.
        long total = 0;
        int count = 0;
        List<HiddenVideoItem> items = this.listModel.getItems();
        for (HiddenVideoItem item : items) {
            if (item.selected) {
                total += item.size;
                count++;
            }
        }
        this.allSelected = count > 0 && count == items.size();
        this.binding.selectIcon.setImageResource(this.allSelected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
        this.binding.deleteText.setText(count > 0 ? "Delete " + SizeFormatter.format(total) : "Delete");
    }
}
