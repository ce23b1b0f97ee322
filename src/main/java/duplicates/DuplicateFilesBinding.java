/*
 * Looks up the duplicate screen's views once by id and keeps them in final fields, so the activity
 * reaches them without repeated searches. inflate builds the layout with no parent and passes its
 * root to the constructor.
 */
package duplicates;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.photo.battery.filemanager.easy.R;

import template.AdView;

/**
 * View binding of the duplicate-files screen (aecpctivity_duplicate_files): title bar with back
 * and the filter icon, the group list, its empty view, the delete button with its text, the
 * native ad slot, and sortButton, the dimming mask shown while the filter popup is open (a tap on
 * it closes the popup).
 */
public final class DuplicateFilesBinding {
    public final FrameLayout root;
    public final ImageView backButton;
    public final ImageView filterIcon;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final FrameLayout deleteButton;
    public final TextView deleteText;
    public final AdView adView;
    public final View sortButton;

    /**
     * The layout's root must be a FrameLayout or the cast fails; a missing id leaves its field
     * null.
     */
    public DuplicateFilesBinding(View root) {
        this.root = (FrameLayout) root;
        this.backButton = root.findViewById(R.id.iv_back);
        this.filterIcon = root.findViewById(R.id.iv_filter);
        this.recyclerView = root.findViewById(R.id.rv_list);
        this.emptyView = root.findViewById(R.id.ll_empty);
        this.deleteButton = root.findViewById(R.id.fl_delete);
        this.deleteText = root.findViewById(R.id.tv_delete);
        this.adView = root.findViewById(R.id.ad_view);
        // The mask view is stored under the name sortButton, and the activity gives it listener
        // kind 2.
        this.sortButton = root.findViewById(R.id.v_mask);
    }

    public static DuplicateFilesBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's own layout parameters are not applied here;
        // setContentView supplies them when the activity attaches the view.
        return new DuplicateFilesBinding(inflater.inflate(R.layout.aecpctivity_duplicate_files, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
