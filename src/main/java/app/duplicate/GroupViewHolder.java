package app.duplicate;

import android.view.View;
import android.widget.LinearLayout;

import recycler.BaseViewHolder;

/**
 * View holder for a group of duplicate files. container is not set by this constructor.
 */
public final class GroupViewHolder extends BaseViewHolder {
    public LinearLayout container;

    public GroupViewHolder(View view) {
        super(view);
    }
}
