package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under another readable name; refreshItem = notifyItemChanged. */
public abstract class BaseAdapter extends g4.e0_2<RecyclerView.ViewHolder> {
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
