package recycler;

import android.view.View;

/** RecyclerView.ViewHolder under a readable name. */
public class BaseViewHolder extends g4.d1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
