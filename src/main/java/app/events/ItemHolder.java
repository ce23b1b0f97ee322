/*
 * Passes the binding's root to ViewHolder as the item view and keeps the binding typed as Object,
 * so readers must cast it.
 */
package app.events;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holder that keeps the row's binding.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final Object binding;

    public ItemHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
