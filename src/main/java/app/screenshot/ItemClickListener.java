/*
 * Handles a tap on one screenshot item: mode 0 toggles that item's selection, and any other mode
 * opens a full-screen preview. The preview receives the paths of every item in the fragment's
 * adapter plus this listener's index, so index has to match the item's position in the adapter's
 * list.
 */
package app.screenshot;

import android.content.Intent;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

import model.ScreenshotItem;

import app.media3.ImagePreviewActivity;

import screenshot.ScreenshotFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder holder;
    public final ScreenshotItem item;
    public final int index;

    public ItemClickListener(ActivityHolder holder, ScreenshotItem item, int index, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ActivityHolder holder = this.holder;
                if (holder != null) {
                    ScreenshotItem item = this.item;
                    // The item is changed in place, so the adapter sees the new state on the
                    // redraw that follows.
                    item.selected = !item.selected;
                    RecyclerView.Adapter adapter = holder.activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Called after the redraw so the fragment's selection summary is computed from
                    // the toggled flag.
                    holder.activity.refreshSelection();
                    return;
                }
                return;
            default:
                int position = this.index;
                ActivityHolder previewHolder = this.holder;
                if (previewHolder != null) {
                    // Stays empty when the adapter or its items are null, and the preview then
                    // starts with an empty list.
                    ArrayList<String> paths = new ArrayList<>();
                    ScreenshotFragment fragment = previewHolder.activity;
                    MediaListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        Iterable items = adapter.getItems();
                        if (items != null) {
                            for (ScreenshotItem it : (Iterable<ScreenshotItem>) items) {
                                paths.add(it.path);
                            }
                        }
                    }
                    try {
                        Intent intent = new Intent(fragment, ImagePreviewActivity.class);
                        // The position refers to this list, e.g. index 2 with paths [a, b, c]
                        // opens c.
                        intent.putStringArrayListExtra("key_preview_list", new ArrayList<>(paths));
                        intent.putExtra("key_target_position", position);
                        fragment.startActivity(intent);
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

}
