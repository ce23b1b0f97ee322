/*
 * Toggles the selected flag of one file in a duplicate group. It then redraws that group's row in
 * the adapter and calls refreshSelection on the activity, which it reaches through ActivityRef.
 */
package app.duplicate;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import model.BeanList;
import model.FileBean;



import duplicates.DuplicateFilesActivity;

public final class ItemSelectClickListener implements View.OnClickListener {

    /*
     * activity
     * */
    public final ActivityRef holder;

    public final BeanList group;

    /*
     * 匹配选中的position
     * */
    public final int position;

    /**
     * Adapter position of the group row; notifyItemChanged gets this value, not position, so the
     * whole group row is redrawn.
     */
    public final int groupPosition;

    public ItemSelectClickListener(ActivityRef holder, BeanList group, int position, int groupPosition) {
        this.holder = holder;
        this.group = group;
        this.position = position;
        this.groupPosition = groupPosition;
    }


    @Override
    public void onClick(View view) {
        final ActivityRef holder = this.holder;
        final BeanList group = this.group;
        Intrinsics.checkNotNullParameter(group, "$bean");
        // With a null holder the click does nothing, and the flag is left unchanged.
        if (holder != null) {
            FileBean file;
            // position must be a valid index into group.items, or get() throws.
            file = (FileBean) group.items.get(this.position);
            Intrinsics.checkNotNullParameter(file, "bean");
            file.selected = !file.selected;
            DuplicateFilesActivity activity = holder.activity;

            RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter = activity.recyclerAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemChanged(this.groupPosition);
            }
            // Called after the flag flips, so it sees this file's new state.
            activity.refreshSelection();
        }
    }
}
