/*
 * Holds two final view references with no lookup. The constructor does not check whether both
 * arguments are the same view, so callers pass that view twice.
 */
package common;

import android.widget.LinearLayout;

/**
 * View binding of the uninstaller's empty view (lecpayout_uecpninstall_empty, included as
 * ll_emptyview): the root and the layout shown when the list is empty, which are the same view.
 */
public final class UninstallEmptyBinding {
    public final LinearLayout root;
    public final LinearLayout emptyLayout;

    public UninstallEmptyBinding(LinearLayout root, LinearLayout emptyLayout) {
        this.root = root;
        this.emptyLayout = emptyLayout;
    }
}
