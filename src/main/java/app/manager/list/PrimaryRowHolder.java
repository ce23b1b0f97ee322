/*
 * Recycler row holder carrying an AppRowBinding field, null until something assigns it.
 */
package app.manager.list;

import android.view.View;

import app.recycler.ItemHolder;

import binding.AppRowBinding;

public final class PrimaryRowHolder extends ItemHolder {

    public AppRowBinding binding;

    public PrimaryRowHolder(View view) {
        super(view);
    }
}
