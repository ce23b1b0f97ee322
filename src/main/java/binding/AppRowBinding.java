/*
 * Immutable holder of one row's views, given ready-made to the constructor. It does no lookup or
 * inflation, so the creating code must pass views taken from the same row.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one RAM boost row (lecpayout_aecpp_item): app icon, name and stop button.
 */
public final class AppRowBinding {
    public final ConstraintLayout root;
    public final ImageView ivApp;
    public final TextView tvAppname;
    public final TextView tvStop;

    public AppRowBinding(ConstraintLayout root, ImageView ivApp, TextView tvAppname, TextView tvStop) {
        this.root = root;
        this.ivApp = ivApp;
        this.tvAppname = tvAppname;
        this.tvStop = tvStop;
    }
}
