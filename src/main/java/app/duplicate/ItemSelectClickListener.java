package app.duplicate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import model.BeanList;
import model.FileBean;



import duplicates.DuplicateFilesActivity;

/**
 * Toggles the selection of one item and then asks the activity to refresh its selection state. It
 * does nothing when holder is null.
 */
public final class ItemSelectClickListener implements View.OnClickListener {

    /*
     * activity
     * */
    public final ActivityRef holder;

    public final BeanList adapter;

    /*
     * 匹配选中的position
     * */
    public final int position;

    public final int actionType;

    public ItemSelectClickListener(ActivityRef holder, BeanList beanList, int position, int actionType) {
        this.holder = holder;
        this.adapter = beanList;
        this.position = position;
        this.actionType = actionType;
    }


    @Override
    public void onClick(View view) {
        final ActivityRef holder = this.holder;
        final BeanList bean = this.adapter;
        Intrinsics.checkNotNullParameter(bean, "$bean");
        if (holder != null) {
            FileBean file;
            // position must be a valid index into bean.items, or get() throws.
            file = (FileBean) bean.items.get(this.position);
            Intrinsics.checkNotNullParameter(file, "bean");
            file.selected = !file.selected;
            DuplicateFilesActivity dfa = holder.activity;

            RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter = dfa.recyclerAdapter;
            // recyclerAdapter may still be null; refreshSelection runs either way.
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemChanged(this.actionType);
            }
            dfa.refreshSelection();
        }
    }
}
