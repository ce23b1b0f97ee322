/*
 * Wraps one row view so that ItemHolder can take it as its item view.
 */
package app.events;

import android.view.View;

/**
 * View binding of a list row: its root view.
 */
public final class ItemBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }
}
