/*
 * Full-screen list of the screenshot scan's results in a three-column grid, with selection and
 * delete. onCreate builds the views, copies the scanner's shared result list into the adapter, and
 * sets the first selection state. refreshSelection works out the delete label and the select-all
 * mark from the items' selected flags. It must run after any change to selection so the label, the
 * mark and allSelected stay in step.
 */
package screenshot;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.click.MainActionClickListener;
import app.permission.StoragePermissionActivity;
import app.screenshot.MediaListAdapter;
import app.screenshot.ScanSelectListener;
import app.screenshot.ScreenshotScanner;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.ScreenshotBinding;

import format.SizeFormatter;

import model.ScreenshotItem;

import statusbar.StatusBarHelper;

/**
 * The screenshots the screenshot scan found (scan type 4), in a grid: select one or all, preview,
 * delete the selected ones (MainActionClickListener action 6).
 */
public final class ScreenshotFragment extends StoragePermissionActivity {
    public static int flags;
    public ScreenshotBinding binding;
    public MediaListAdapter<ScreenshotItem> adapter;
    public boolean allSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        this.binding = ScreenshotBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleText.setText("Screenshots");
        this.binding.backButton.setOnClickListener(new ScanSelectListener(this, 0));
        this.binding.selectAllIcon.setOnClickListener(new ScanSelectListener(this, 1));
        this.binding.deleteButton.setOnClickListener(new MainActionClickListener(this.binding.deleteButton, this, 6));
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.adapter = new MediaListAdapter<>(this, 4);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The scan's items are ScreenshotItems, newest first.
        this.adapter.setItems(new ArrayList<>((List<ScreenshotItem>) (List) ScreenshotScanner.currentFiles));
        // The empty view is chosen once, from the copied list. Because the list is a new
        // ArrayList, later changes to ScreenshotScanner.currentFiles itself do not reach the
        // adapter.
        this.binding.emptyView.setVisibility(this.adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        // Runs once on the copied items so the label and mark match any selected flags those items
        // already carry.
        refreshSelection();
    }

    /**
     * Shows the selected total on the delete button and the select-all mark, which is on only while
     * every item is selected.
     */
    public final void refreshSelection() {
        // Sizes are summed into a long so a large selection adds up without int overflow.
        long total = 0;
        int count = 0;
        List<ScreenshotItem> items = this.adapter.getItems();
        for (ScreenshotItem item : items) {
            if (item.selected) {
                total += item.size;
                count++;
            }
        }
        // This needs at least one selected item, so an empty grid never shows select-all as on.
        // With 0 items, count is 0 and allSelected is false. With 5 items all selected it is true;
        // with 4 of them selected it is false.
        this.allSelected = count > 0 && count == items.size();
        this.binding.selectAllIcon.setImageResource(this.allSelected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
        // With no selection the label is the plain word. With two selected screenshots of 1000 and
        // 2500 bytes, it is "Delete " followed by SizeFormatter's text for 3500.
        this.binding.deleteText.setText(count > 0 ? "Delete " + SizeFormatter.format(total) : "Delete");
    }
}
