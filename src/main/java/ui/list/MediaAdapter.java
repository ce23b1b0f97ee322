/*
 * Shows CacheItems as rows with a thumbnail and a formatted size. The viewType passed to the
 * constructor fixes the layout for every row: 0 gives photo rows, and any other value gives video
 * rows. Photo thumbnails are loaded through Glide from the file path. Video thumbnails are taken
 * from the bitmap cached on the item, or else loaded in a coroutine on the IO dispatcher and
 * cached back by BitmapLoadCallback. Clicks on a thumbnail go through ItemClickListener to the
 * listener.
 */
package ui.list;


import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.photo.battery.filemanager.easy.R;

import app.click.ClickCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import concurrency.ImageDispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import imageload.ImageLoadRequest;

import format.SizeFormatter;

import model.CacheItem;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list is owned here; setItems copies the caller's contents into it rather than keeping
     * the caller's list.
     */
    public final ArrayList<CacheItem> items;
    /**
     * Remains null until setListener is called, and clicks are dropped while it is null.
     */
    public ClickCallback listener;
    /**
     * This value is fixed per adapter and is not RecyclerView's per-row view type;
     * onCreateViewHolder ignores the viewType argument and switches on this field.
     */
    public final int viewType;

    public MediaAdapter(Context context, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Both modes return the size of the same list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
                CacheItem cacheItem = this.items.get(position);
                ImageView imageView = imageItemHolder.thumbnail;
                if (imageView != null) {
                    Context context = this.context;
                    com.bumptech.glide.Glide.with(context).load(new File(cacheItem.path)).into(imageView);
                }
                TextView textView = imageItemHolder.sizeLabel;
                if (textView != null) {
                    textView.setText(SizeFormatter.format(cacheItem.size));
                }
                if (imageView != null) {
                    // A new listener is created on every bind, so it carries the current position.
                    // Only the thumbnail is clickable, not the whole row.
                    imageView.setOnClickListener(new ItemClickListener(this, cacheItem, position, 0));
                    break;
                }
                break;
            default:
                // This cast holds because onCreateViewHolder switches on the same field and so
                // builds a VideoItemHolder here.
                VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
                CacheItem cacheItem2 = this.items.get(position);
                Bitmap bitmap = cacheItem2.bitmap;
                ImageView imageView2 = videoItemHolder.thumbnail;
                // A cached frame is reused unless it is null or recycled. Otherwise the row's old
                // frame is cleared and the new one loaded on the IO dispatcher; nothing is loaded
                // when the path is null.
                if (bitmap == null || bitmap.isRecycled()) {
                    if (imageView2 != null) {
                        imageView2.setImageBitmap(null);
                    }
                    String path = cacheItem2.path;
                    if (path != null) {
                        BuildersKt.launch(ImageDispatchers.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadRequest(path, new BitmapLoadCallback(videoItemHolder, cacheItem2), null));
                    }
                } else if (imageView2 != null) {
                    imageView2.setImageBitmap(cacheItem2.bitmap);
                }
                TextView textView2 = videoItemHolder.sizeLabel;
                if (textView2 != null) {
                    textView2.setText(SizeFormatter.format(cacheItem2.size));
                }
                if (imageView2 != null) {
                    // Kind 1 makes ItemClickListener forward the click just as photo rows do with
                    // kind 0.
                    imageView2.setOnClickListener(new ItemClickListener(this, cacheItem2, position, 1));
                    break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
                View viewInflate = layoutInflaterFrom.inflate(R.layout.lecpayout_compression_photo_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                ImageItemHolder imageItemHolder = new ImageItemHolder(viewInflate);
                // A missing view id gives null from findViewById, and onBindViewHolder checks each
                // field for null before using it.
                imageItemHolder.thumbnail = (ImageView) viewInflate.findViewById(R.id.iv_img);
                imageItemHolder.sizeLabel = (TextView) viewInflate.findViewById(R.id.tv_pic_size);
                imageItemHolder.itemView = viewInflate;
                return imageItemHolder;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater layoutInflaterFrom2 = LayoutInflater.from(this.context);
                View viewInflate2 = layoutInflaterFrom2.inflate(R.layout.lecpayout_compression_video_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
                VideoItemHolder videoItemHolder = new VideoItemHolder(viewInflate2);
                videoItemHolder.thumbnail = (ImageView) viewInflate2.findViewById(R.id.iv_img);
                videoItemHolder.sizeLabel = (TextView) viewInflate2.findViewById(R.id.tv_video_size);
                videoItemHolder.itemView = viewInflate2;
                return videoItemHolder;
        }
    }

    /**
     * Replaces the whole contents and redraws every row; a null list throws from addAll after the
     * old items are cleared.
     */
    public final void setItems(List<CacheItem> list) {
        switch (this.viewType) {
            case 0:
                this.items.clear();
                this.items.addAll(list);
                notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                this.items.addAll(list);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only stores the callback, so rows bound earlier pick it up when they are clicked, because
     * each click reads the field at that moment.
     */
    public final void setListener(ClickCallback listener) {
        switch (this.viewType) {
            case 0:
                this.listener = listener;
                break;
            default:
                this.listener = listener;
                break;
        }
    }
}
