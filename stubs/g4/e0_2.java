package g4;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under its short name; d = notifyDataSetChanged, e = notifyItemChanged. */
public abstract class e0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }
}
