package recycler;

import android.view.View;

/** RecyclerView.ViewHolder under another readable name. */
public class ItemHolder extends BaseViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
