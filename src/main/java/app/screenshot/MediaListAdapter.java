/*
 * Binds a list of media entries to RecyclerView rows. The fixed mode decides which holder class
 * onCreateViewHolder builds and how onBindViewHolder casts and fills it, so the two methods must
 * agree on every mode. The adapter owns its list: setItems replaces the contents and redraws
 * everything, while getItems hands out the live list, so edits made through it show on the next
 * bind. Modes 4, 11 and the default share one row layout but use different holder and listener
 * classes. Mode 6 uses a page layout with a single image.
 */
package app.screenshot;


import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cleaner.photo.battery.filemanager.easy.R;

import hiddenimage.HiddenImageFragment;
import hiddenvideo.HiddenVideoFragment;

import model.HiddenImageItem;
import model.HiddenVideoItem;
import model.ScreenshotItem;


import screenshot.ScreenshotFragment;

/**
 * One adapter for the media lists; mode picks the list, its items and its rows. 4: screenshots
 * (ScreenshotItem) of ScreenshotFragment; 11: hidden images (HiddenImageItem) of
 * HiddenImageFragment; 14: hidden videos (HiddenVideoItem) of HiddenVideoFragment; 6: the pages of
 * the image preview (paths). In the lists, the select mark toggles the item and the picture opens
 * the preview or the player.
 */
public final class MediaListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the inflater and Glide context. In modes 4, 11 and the default it is also cast to
     * that mode's owning screen type, so it must be of that type or binding throws
     * ClassCastException.
     */
    public final Activity activity;
    /**
     * Fixed at construction, so one adapter serves one list kind for its whole life. Any value
     * other than 4, 6 and 11 is handled as the hidden-video mode in both create and bind.
     */
    public final int mode;
    /**
     * Never replaced, only cleared and refilled, so a reference returned by getItems stays valid
     * across setItems calls.
     */
    public final List<T> items = new ArrayList<>();

    public MediaListAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen.
     */
    public final void setItems(List<T> list) {
        this.items.clear();
        this.items.addAll(list);
        // A full refresh: every visible row is rebound, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it without a notify call leaves the
     * shown rows out of date until they are next bound.
     */
    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // viewType is ignored and the holder class follows mode alone. This holds because one
        // adapter only ever holds one item kind.
        switch (this.mode) {
            case 6: {
                // attachToRoot is false because the RecyclerView adds the row itself. Passing
                // parent still lets the layout's own width and height parameters apply.
                View page = inflater.inflate(R.layout.lecpayout_photo_page, parent, false);
                app.media.ImageViewHolder holder = new app.media.ImageViewHolder(page);
                holder.imageView = (ImageView) page.findViewById(R.id.iv_img);
                return holder;
            }
            case 4: {
                View row = inflater.inflate(R.layout.lecpayout_media_item, parent, false);
                ScanItemHolder holder = new ScanItemHolder(row);
                holder.itemLayout = (RelativeLayout) row.findViewById(R.id.rl_root);
                holder.iconView = (ImageView) row.findViewById(R.id.iv_img);
                // The cover view laid over the picture, not the image view, later receives the
                // open click.
                holder.contentView = row.findViewById(R.id.v_cover);
                holder.titleView = (TextView) row.findViewById(R.id.tv_name);
                holder.selectView = (ImageView) row.findViewById(R.id.iv_select);
                return holder;
            }
            case 11: {
                View row = inflater.inflate(R.layout.lecpayout_media_item, parent, false);
                scan.ImageViewHolder holder = new scan.ImageViewHolder(row);
                holder.container = (RelativeLayout) row.findViewById(R.id.rl_root);
                holder.thumbnail = (ImageView) row.findViewById(R.id.iv_img);
                holder.overlay = row.findViewById(R.id.v_cover);
                holder.nameText = (TextView) row.findViewById(R.id.tv_name);
                holder.checkIcon = (ImageView) row.findViewById(R.id.iv_select);
                return holder;
            }
            default: {
                View row = inflater.inflate(R.layout.lecpayout_media_item, parent, false);
                app.media2.ItemViewHolder holder = new app.media2.ItemViewHolder(row);
                holder.rootLayout = (RelativeLayout) row.findViewById(R.id.rl_root);
                holder.thumbnailView = (ImageView) row.findViewById(R.id.iv_img);
                holder.contentView = row.findViewById(R.id.v_cover);
                holder.nameView = (TextView) row.findViewById(R.id.tv_name);
                holder.checkView = (ImageView) row.findViewById(R.id.iv_select);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Typed as Object because each mode casts it to its own entry type. A list whose entries
        // do not match the mode fails at the casts below.
        Object item = this.items.get(position);
        switch (this.mode) {
            case 6: {
                app.media.ImageViewHolder holder = (app.media.ImageViewHolder) viewHolder;
                // In mode 6 an entry is a plain path string, loaded straight from disk into the
                // page.
                Glide.with(this.activity).load(new File((String) item)).into(holder.imageView);
                return;
            }
            case 4: {
                ScanItemHolder holder = (ScanItemHolder) viewHolder;
                ScreenshotItem screenshot = (ScreenshotItem) item;
                // A new owner wrapper is made on every bind and shared by both listeners of this
                // row.
                ActivityHolder owner = new ActivityHolder((ScreenshotFragment) this.activity);
                Glide.with(this.activity).load(new File(screenshot.path)).into(holder.iconView);
                holder.titleView.setText(screenshot.sizeText);
                // The mark follows the entry's selected flag at bind time, so a change to selected
                // shows only after the row is rebound.
                holder.selectView.setImageResource(screenshot.selected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
                // The last argument tells the listener which view was tapped: 0 for the select
                // mark, 1 for the cover over the picture. position is captured now, so it is stale
                // if items move without a rebind.
                holder.selectView.setOnClickListener(new ItemClickListener(owner, screenshot, position, 0));
                holder.contentView.setOnClickListener(new ItemClickListener(owner, screenshot, position, 1));
                return;
            }
            case 11: {
                scan.ImageViewHolder holder = (scan.ImageViewHolder) viewHolder;
                HiddenImageItem image = (HiddenImageItem) item;
                scan.ActivityHolder owner = new scan.ActivityHolder((HiddenImageFragment) this.activity);
                Glide.with(this.activity).load(new File(image.path)).into(holder.thumbnail);
                holder.nameText.setText(image.sizeText);
                holder.checkIcon.setImageResource(image.selected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
                // Same scheme as mode 4: 0 comes from the check icon and 1 from the overlay that
                // opens the preview.
                holder.checkIcon.setOnClickListener(new scan.PreviewClickListener(owner, image, position, 0));
                holder.overlay.setOnClickListener(new scan.PreviewClickListener(owner, image, position, 1));
                return;
            }
            default: {
                app.media2.ItemViewHolder holder = (app.media2.ItemViewHolder) viewHolder;
                HiddenVideoItem video = (HiddenVideoItem) item;
                app.media2.ActivityHolder owner = new app.media2.ActivityHolder((HiddenVideoFragment) this.activity);
                // Glide takes a frame of a local video file as its picture.
                Glide.with(this.activity).load(new File(video.path)).into(holder.thumbnailView);
                holder.nameView.setText(video.sizeText);
                holder.checkView.setImageResource(video.selected ? R.mipmap.iecpcon_scan_selected : R.mipmap.iecpcon_scan_unselected);
                // Again 0 marks the check view and 1 the cover that opens the player.
                holder.checkView.setOnClickListener(new app.media2.ItemClickListener(owner, video, position, 0));
                holder.contentView.setOnClickListener(new app.media2.ItemClickListener(owner, video, position, 1));
                return;
            }
        }
    }
}
