package app.manager.list;

import android.view.View;

import app.recycler.ItemHolder;

import layouts.UninstallRowBinding;

/**
 * Binding stays null until AppListAdapter.onCreateViewHolder assigns it.
 */
public final class AppListViewHolder extends ItemHolder {
    public UninstallRowBinding binding;

    /**
     * Initialize the holder with the view item
     */
    public AppListViewHolder(View view) {
        super(view);
    }
}
