/*
 * RecyclerView holder for one duplicate group; container is assigned after construction.
 */
package app.duplicate;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public GroupViewHolder(View view) {
        super(view);
    }
}
