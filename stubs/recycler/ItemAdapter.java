package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under another readable name; notifyChanged = notifyDataSetChanged. */
public abstract class ItemAdapter extends g4.e0_2<RecyclerView.ViewHolder> {
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
