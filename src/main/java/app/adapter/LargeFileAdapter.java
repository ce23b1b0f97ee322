/*
 * Drives one row layout for three kinds of file list, and kind is fixed for each adapter.
 * onCreateViewHolder picks the holder type from kind, and onBindViewHolder casts to the same type,
 * so kind and the element type of items must agree. Every row goes through bind for its icon,
 * name, detail text and selection icon. The select icon is then wired to ItemClickListener with
 * the row's position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cleanup.ScanItemViewHolder;
import app.scan3.FileViewHolder;
import cleaner.photo.battery.filemanager.easy.R;
import download.CleanActivity;
import emptyfolder.EmptyFolderFragment;
import emptyfolder.FragmentHolder;
import format.SizeFormatter;
import largefile.LargeFileFragment;
import model.DownloadItem;
import model.EmptyFolderItem;
import model.LargeFileItem;
import ui.list.ItemClickListener;

/**
 * The list of the file-list screens; kind picks the screen and its rows. 0: large files
 * (LargeFileFragment, LargeFileItem), 1: downloads (CleanActivity, DownloadItem), 2: empty folders
 * (EmptyFolderFragment, EmptyFolderItem). A row's select icon flips its selection
 * (ui.list.ItemClickListener kinds 4, 5 and 3); tapping a file opens it.
 */
public final class LargeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Activity activity;
    /**
     * Raw list whose elements must be LargeFileItem, DownloadItem or EmptyFolderItem, matching
     * kind.
     */
    public List items = new ArrayList();

    public LargeFileAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List list) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.lecpayout_file_list_iecptem, parent, false);
        // Only downloads use FileViewHolder; kinds 0 and 2 share ScanItemViewHolder.
        if (kind == 1) {
            FileViewHolder holder = new FileViewHolder(view);
            holder.itemView = view;
            holder.thumbView = view.findViewById(R.id.iv_icon);
            holder.nameView = view.findViewById(R.id.tv_file_name);
            holder.sizeView = view.findViewById(R.id.tv_total_size);
            holder.checkView = view.findViewById(R.id.iv_select_state);
            return holder;
        }
        ScanItemViewHolder holder = new ScanItemViewHolder(view);
        holder.container = view;
        holder.iconView = view.findViewById(R.id.iv_icon);
        holder.titleView = view.findViewById(R.id.tv_file_name);
        holder.sizeView = view.findViewById(R.id.tv_total_size);
        holder.checkIcon = view.findViewById(R.id.iv_select_state);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        if (kind == 0) {
            ScanItemViewHolder holder = (ScanItemViewHolder) viewHolder;
            LargeFileItem bean = (LargeFileItem) item;
            bind(holder.iconView, holder.titleView, holder.sizeView, holder.checkIcon, R.mipmap.iecpcon_large_file, bean.name, SizeFormatter.format(bean.size), bean.selected);
            // position is captured when the row is bound, so the listener reports the row as it
            // was last bound.
            holder.checkIcon.setOnClickListener(new ItemClickListener(new app.cleanup.ActivityHolder((LargeFileFragment) activity), bean, position, 4));
            holder.container.setOnClickListener(new app.cleanup.BeanClickListener(bean, 0));
        } else if (kind == 1) {
            FileViewHolder holder = (FileViewHolder) viewHolder;
            DownloadItem bean = (DownloadItem) item;
            bind(holder.thumbView, holder.nameView, holder.sizeView, holder.checkView, R.mipmap.iecpcon_text, bean.name, SizeFormatter.format(bean.size), bean.selected);
            holder.checkView.setOnClickListener(new ItemClickListener(new app.scan3.ActivityHolder((CleanActivity) activity), bean, position, 5));
            holder.itemView.setOnClickListener(new app.scan3.BeanClickListener(bean, 0));
        } else {
            ScanItemViewHolder holder = (ScanItemViewHolder) viewHolder;
            EmptyFolderItem bean = (EmptyFolderItem) item;
            // Empty folders show their path where the other kinds show a size. They get no row
            // click, only the select icon.
            bind(holder.iconView, holder.titleView, holder.sizeView, holder.checkIcon, R.mipmap.iecpcon_empty_folder, bean.name, bean.path, bean.selected);
            holder.checkIcon.setOnClickListener(new ItemClickListener(new FragmentHolder((EmptyFolderFragment) activity), bean, position, 3));
        }
    }

    private static void bind(ImageView icon, TextView name, TextView detail, ImageView check, int iconRes, String nameText, String detailText, boolean selected) {
        icon.setImageResource(iconRes);
        name.setText(nameText);
        detail.setText(detailText);
        // selected picks between the two icons, so a changed flag shows only after the row is
        // bound again.
        check.setImageResource(selected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
    }
}
