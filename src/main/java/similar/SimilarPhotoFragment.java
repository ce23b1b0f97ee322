/*
 * Lists similar-photo groups, one row per group, and lets the user clean them. onCreate takes a
 * snapshot of the shared SimilarManager.groups under SimilarManager.lock and gives that copy to
 * the adapter. It then sets the empty view and the delete label and requests a native ad.
 * refreshSelection sums the selected photos over every group; it must run again whenever a photo's
 * selected flag changes so the label stays current. ScanUpdateTask kind 16 changes the same groups
 * under the same lock and then closes this screen.
 */
package similar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ads.cache.AdCacheManager;

import app.ads.NativeAdBinder;
import app.binding.SimilarBinding;
import app.click.MainActionClickListener;
import app.model.PhotoEntry;
import app.model.SimilarGroup;
import app.permission.StoragePermissionActivity;
import app.process.ActionClickListener;
import app.process.ActivityHolder;
import app.process.SimilarFileAdapter;
import app.process.SimilarManager;

import cleaner.photo.battery.filemanager.easy.R;

import format.SizeFormatter;

import statusbar.StatusBarHelper;

/**
 * The groups of similar photos the similar-photo scan found (scan type 7), one row each with its
 * photos: select photos, preview a group, clean a group (its row's "Clean" button) or delete every
 * selected photo (MainActionClickListener action 11). The title's toggle selects every photo but the
 * best of each group, or clears the selection.
 */
public final class SimilarPhotoFragment extends StoragePermissionActivity {
    public static int requestCode;
    public SimilarBinding binding;
    public SimilarFileAdapter adapter;
    public boolean expanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        this.binding = SimilarBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.titleText.setText("Similar photos");
        this.binding.backButton.setOnClickListener(new ActionClickListener(this, 0));
        this.binding.toggleIcon.setImageResource(R.mipmap.iecpcon_similar_close);
        this.binding.toggleIcon.setOnClickListener(new ActionClickListener(this, 1));
        this.binding.deleteButton.setOnClickListener(new MainActionClickListener(this.binding.deleteButton, this, 11));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new SimilarFileAdapter(this);
        this.adapter.setListener(new ActivityHolder(this));
        List<SimilarGroup> groups;
        // ScanUpdateTask holds this same lock while it removes deleted photos and emptied groups,
        // so the copy never sees the shared list half-changed.
        synchronized (SimilarManager.lock) {
            // Only the list is copied. The SimilarGroup objects and their photo lists are still
            // shared with SimilarManager.groups.
            groups = new ArrayList<>((List<SimilarGroup>) SimilarManager.groups);
        }
        this.adapter.setItems(groups);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Checked on the copy, so the empty view reflects the groups as they were when the
        // snapshot was taken.
        this.binding.emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        refreshSelection();
        AdCacheManager.loadNative(this, new NativeAdBinder(13, this), true);
    }

    /**
     * Shows the size of every selected photo, over all groups, on the delete button.
     */
    public final void refreshSelection() {
        // Example: one group has selected photos of 2000 and 3000 bytes and another has one of
        // 500, giving 5500. Unselected photos add nothing, and a total of 0 leaves the plain
        // label.
        long total = 0;
        for (SimilarGroup group : this.adapter.getItems()) {
            for (PhotoEntry photo : group.photos) {
                if (photo.selected) {
                    total += photo.size;
                }
            }
        }
        this.binding.deleteText.setText(total > 0 ? "Delete " + SizeFormatter.format(total) : "Delete");
    }
}
