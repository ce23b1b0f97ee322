/*
 * Inflates the media list layout without a parent and finds every view by ID in the constructor.
 * Unlike bindings that throw on a missing view, an absent ID here leaves its field null. The
 * problem then surfaces only later, as a NullPointerException at first use.
 */
package bindings;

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
 * View binding of the hidden images screen (aecpctivity_media_list): title bar with back and the
 * select-all icon (selectAllIcon), the list, its empty view, the delete button with its text, and the
 * native ad slot.
 */
public final class HiddenImageBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView selectAllIcon;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final FrameLayout deleteButton;
    public final TextView deleteText;
    public final AdView adView;

    public HiddenImageBinding(View root) {
        // The layout root must be a LinearLayout, or this cast throws.
        this.root = (LinearLayout) root;
        // findViewById's generic return adapts to each field's type, so a view of the wrong class
        // fails with ClassCastException on the assignment.
        this.backButton = root.findViewById(R.id.iv_back);
        this.titleText = root.findViewById(R.id.tv_title);
        this.selectAllIcon = root.findViewById(R.id.iv_select_all);
        this.recyclerView = root.findViewById(R.id.rv_list);
        this.emptyView = root.findViewById(R.id.ll_empty);
        this.deleteButton = root.findViewById(R.id.fl_delete);
        this.deleteText = root.findViewById(R.id.tv_delete);
        this.adView = root.findViewById(R.id.ad_view);
    }

    public static HiddenImageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters wait until the view is attached,
        // for example by setContentView.
        return new HiddenImageBinding(inflater.inflate(R.layout.aecpctivity_media_list, null, false));
    }

    /**
     * Returns the same LinearLayout as the public field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
