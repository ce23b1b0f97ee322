/*
 * Shows HiddenImageScanner's found images in a three-column grid and keeps the delete button and
 * the select-all mark in step with the selection. onCreate wires the buttons, sets the initial
 * state, then hands a copy of the scanner's list to MultiCallback, which fills the adapter.
 * refreshSelection recomputes everything from the adapter's items and must follow any selection
 * change.
 */
package hiddenimage;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ads.cache.AdCacheManager;

import app.ads.NativeAdBinder;
import app.click.MainActionClickListener;
import app.click.MultiCallback;
import app.permission.StoragePermissionActivity;
import app.screenshot.MediaListAdapter;

import bindings.HiddenImageBinding;

import cleaner.photo.battery.filemanager.easy.R;

import format.SizeFormatter;

import model.HiddenImageItem;

import scan.HiddenImageScanner;
import scan.ToggleSelectListener;

import statusbar.StatusBarHelper;

/**
 * The hidden images the hidden-image scan found (scan type 11: in dot-folders or with dot-names),
 * in a grid: select one or all, preview, delete the selected ones (MainActionClickListener action 10).
 * The list arrives through MultiCallback kind 1, which sums the sizes and fills the screen on the
 * main thread.
 */
public final class HiddenImageFragment extends StoragePermissionActivity {
    public static int mode;
    public HiddenImageBinding binding;
    public MediaListAdapter<HiddenImageItem> adapter;
    public boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        this.binding = HiddenImageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleText.setText("Hidden images");
        // Back and select-all share ToggleSelectListener, told apart by its second argument.
        this.binding.backButton.setOnClickListener(new ToggleSelectListener(this, 0));
        this.binding.selectAllIcon.setOnClickListener(new ToggleSelectListener(this, 1));
        this.binding.deleteButton.setOnClickListener(new MainActionClickListener(this.binding.deleteButton, this, 10));
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Type 11 matches this screen's scan type.
        this.adapter = new MediaListAdapter<>(this, 11);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Runs while the adapter is still empty, so the mark is off and the button reads Delete.
        refreshSelection();
        // The scan's items are HiddenImageItems, oldest first.
        new MultiCallback(this, 1).onResult(new ArrayList(HiddenImageScanner.foundImages));
        AdCacheManager.loadNative(this, new NativeAdBinder(11, this), true);
    }

    /**
     * Shows the selected total on the delete button and the select-all mark, which is on only while
     * every item is selected.
     */
    public final void refreshSelection() {
        // Example: with three items all selected, allSelected is true. With no items, count is
        // zero, so the mark stays off rather than treating an empty list as all selected.
        long total = 0;
        int count = 0;
        List<HiddenImageItem> items = this.adapter.getItems();
        for (HiddenImageItem item : items) {
            if (item.selected) {
                total += item.size;
                count++;
            }
        }
        this.allSelected = count > 0 && count == items.size();
        this.binding.selectAllIcon.setImageResource(this.allSelected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
        this.binding.deleteText.setText(count > 0 ? "Delete " + SizeFormatter.format(total) : "Delete");
    }
}
