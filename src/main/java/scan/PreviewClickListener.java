/*
 * Handles taps on one hidden-image entry. Kind 0 toggles that item's selected flag and refreshes
 * the fragment's list and selection state. Any other kind opens ImagePreviewActivity with the
 * adapter's paths, positioned on the tapped image. Each listener captures the holder, the item and
 * the position when it is built, so it keeps using that position if the list later changes. Both
 * branches do nothing when the holder is null.
 */
package scan;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import model.HiddenImageItem;

import app.media3.ImagePreviewActivity;


import app.screenshot.MediaListAdapter;


import hiddenimage.HiddenImageFragment;

public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityHolder holder;
    public final HiddenImageItem bean;
    public final int position;

    public PreviewClickListener(ActivityHolder holder, HiddenImageItem bean, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int targetPosition;
        HiddenImageItem hiddenImageItem;
        switch (this.kind) {
            case 0:
                hiddenImageItem = this.bean;
                ActivityHolder activityHolder = this.holder;
                Intrinsics.checkNotNullParameter(hiddenImageItem, "$bean");
                if (activityHolder != null) {
                    // Flips the flag in place on the item the adapter shares, so the full
                    // notifyDataSetChanged that follows is what redraws the check state.
                    hiddenImageItem.selected = !hiddenImageItem.selected;
                    HiddenImageFragment hiddenImageFragment = activityHolder.activity;
                    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = hiddenImageFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    hiddenImageFragment.refreshSelection();
                    break;
                }
                break;
            default:
                // Copied into a local because it may be moved to an appended entry below.
                targetPosition = this.position;
                hiddenImageItem = this.bean;
                ActivityHolder activityHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(hiddenImageItem, "$bean");
                if (activityHolder2 != null) {
                    ArrayList paths = new ArrayList();
                    HiddenImageFragment hiddenImageFragment2 = activityHolder2.activity;
                    MediaListAdapter fileListModel = hiddenImageFragment2.adapter;
                    if (fileListModel != null) {
                        Iterable items = fileListModel.getItems();
                        if (items != null) {
                            // pathBytes is the running UTF-8 byte total of every path seen, including
                            // paths not added.
                            long pathBytes = 0;
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                HiddenImageItem listed = (HiddenImageItem) it.next();
                                String path = listed.path;
                                Charset charset = StandardCharsets.UTF_8;
                                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                                byte[] bytes = path.getBytes(charset);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                pathBytes += bytes.length;
                                // keeps the extras below the binder transaction size limit
                                if (pathBytes < 1024000) {
                                    paths.add(listed.path);
                                }
                            }
                        }
                    }
                    // A tapped image past the cut-off is added after the kept paths and shown there.
                    if (targetPosition >= paths.size()) {
                        paths.add(hiddenImageItem.path);
                        targetPosition = paths.size() - 1;
                    }
                    try {
                        Intent intent = new Intent(hiddenImageFragment2, ImagePreviewActivity.class);
                        // Copies the raw list into a new ArrayList to match the typed ArrayList
                        // that putStringArrayListExtra takes.
                        intent.putStringArrayListExtra("key_preview_list", new ArrayList<>(paths));
                        intent.putExtra("key_target_position", targetPosition);
                        hiddenImageFragment2.startActivity(intent);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                break;
        }
    }
}
