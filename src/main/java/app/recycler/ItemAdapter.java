/*
 * Narrows the parent type of the create hook for subclasses.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of the app's plain lists: subclasses create and bind ItemHolders, and refreshAll()
 * redraws every row.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    public abstract ItemHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casts parent to RecyclerView, so the subclass hook receives a RecyclerView; any other
        // parent type throws ClassCastException.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public final void refreshAll() {
        // Rebinds every row, without per-item change animations.
        notifyDataSetChanged();
    }
}
