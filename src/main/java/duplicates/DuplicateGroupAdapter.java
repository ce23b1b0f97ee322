/*
 * Draws each duplicate group as one card whose rows are built afresh on every bind. The adapter
 * shares its group list with DuplicateFilesActivity, so a reorder there followed by
 * notifyDataSetChanged redraws the cards in the new order. Each row gets a select listener that
 * knows the group, the file's index in it and the card's position, plus five action listeners
 * bound to the file itself.
 */
package duplicates;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.duplicate.ActivityRef;
import app.duplicate.BeanActionClickListener;
import app.duplicate.DuplicateFileItemView;
import app.duplicate.GroupViewHolder;
import app.duplicate.ItemSelectClickListener;

import cleaner.photo.battery.filemanager.easy.R;

import model.BeanList;
import model.FileBean;


/**
 * The duplicate groups of DuplicateFilesActivity, one card each with a row per file: its select
 * mark, name, size and date, and the actions open, share, details, copy path and open location.
 */
public final class DuplicateGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DuplicateFilesActivity activity;
    /**
     * The activity's own list, read live; its size is the card count.
     */
    public final List<BeanList> groups;

    public DuplicateGroupAdapter(DuplicateFilesActivity activity, List<BeanList> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, as RecyclerView requires.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.lecpayout_duplicate_group, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        // Only the row container is looked up here; its children change with every bind.
        holder.container = (LinearLayout) view.findViewById(R.id.ll_container);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        BeanList group = this.groups.get(position);
        // A recycled card still holds the rows of the group it showed before, so they are removed
        // first.
        holder.container.removeAllViews();
        // One ActivityRef serves every row of this card.
        ActivityRef owner = new ActivityRef(this.activity);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        for (int index = 0; index < group.items.size(); index++) {
            FileBean bean = (FileBean) group.items.get(index);
            // The row layout's root must be a DuplicateFileItemView; its child views are found and
            // stored on it for each new row.
            DuplicateFileItemView row = (DuplicateFileItemView) inflater.inflate(R.layout.lecpayout_duplicate_file_item, holder.container, false);
            row.nameView = (TextView) row.findViewById(R.id.tv_name);
            row.sizeView = (TextView) row.findViewById(R.id.tv_size);
            row.dateView = (TextView) row.findViewById(R.id.tv_date);
            row.contentView = row.findViewById(R.id.ll_actions);
            row.selectStateView = (ImageView) row.findViewById(R.id.iv_select);
            row.iconView = (ImageView) row.findViewById(R.id.iv_icon);
            row.nameView.setText(bean.name);
            row.sizeView.setText(bean.sizeText);
            // lastModified is passed to DateFormat.format as a millisecond time and shown in the
            // device's time zone.
            row.dateView.setText(DateFormat.format("yyyy-MM-dd HH:mm", bean.lastModified));
            row.getSelectView().setImageResource(bean.selected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
            // The listener gets the group, the file's index in it and the card's position rather
            // than the file itself.
            row.getSelectView().setOnClickListener(new ItemSelectClickListener(owner, group, index, position));
            // Actions 0 to 4 are open, share, details, copy path and open location, matching the
            // view ids they are set on.
            row.findViewById(R.id.tv_open).setOnClickListener(new BeanActionClickListener(bean, 0));
            row.findViewById(R.id.tv_share).setOnClickListener(new BeanActionClickListener(bean, 1));
            row.findViewById(R.id.tv_details).setOnClickListener(new BeanActionClickListener(bean, 2));
            row.findViewById(R.id.tv_copy).setOnClickListener(new BeanActionClickListener(bean, 3));
            row.findViewById(R.id.tv_location).setOnClickListener(new BeanActionClickListener(bean, 4));
            holder.container.addView(row);
        }
    }
}
