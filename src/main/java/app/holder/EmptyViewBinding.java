/*
 * Keeps the empty view's root under two field names. Both fields always refer to the same view, so
 * changing visibility through either one affects the other.
 */
package app.holder;

import android.view.View;

/**
 * View binding of the included empty view (lecpayout_empty_view); layout and emptyView are its
 * root LinearLayout.
 */
public class EmptyViewBinding {
    public final View layout;
    public final View emptyView;

    public EmptyViewBinding(View root) {
        this.layout = root;
        this.emptyView = root;
    }
}
