package app.manager.list;

import android.view.View;

import app.recycler.ItemHolder;

import customtabs.SecondaryRowBinding;

/**
 * Binding is not set by the constructor and stays null until assigned.
 */
public final class SecondaryRowHolder extends ItemHolder {

    public SecondaryRowBinding binding;

    public SecondaryRowHolder(View view) {
        super(view);
    }
}
