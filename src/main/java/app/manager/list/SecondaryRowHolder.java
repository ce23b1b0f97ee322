/*
 * Recycler row holder carrying a ResultRowBinding field, null until something assigns it.
 */
package app.manager.list;

import android.view.View;

import app.recycler.ItemHolder;

import views.ResultRowBinding;

public final class SecondaryRowHolder extends ItemHolder {

    public ResultRowBinding binding;

    public SecondaryRowHolder(View view) {
        super(view);
    }
}
