/*
 * Runnable that carries three untyped arguments and a kind, and casts the arguments per kind
 * inside run. Whoever posts it must pass exactly the types that kind expects, or run throws
 * ClassCastException. Kinds 14, 15 and 17 only touch views, so they must run on the main thread.
 * Kind 16 deletes files and edits the shared lists on whatever thread runs it, then switches to
 * the main thread itself for the screen change. Any kind other than 14, 15 or 16 falls into the
 * default branch, which does kind 17's work.
 */
package tasks;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import activities.ScanActivity;

import app.activity.ScanResultActivity;
import app.clean.model.ObjectRef;
import app.clean.model.LongRef;
import app.model.PhotoEntry;
import app.model.SimilarGroup;
import app.process.SimilarManager;
import app.scan2.FileViewHolder;

import com.lorlebex.sdk.data.AppInfo;

import format.SizeFormatter;

import hiddenimage.HiddenImageFragment;

import model.JunkRow;
import model.HiddenImageItem;
import model.ProgressHolder;

import similar.SimilarPhotoFragment;

/**
 * Work posted for the scan and list screens; kind picks the work and how the three arguments are
 * read.
 * 14 (main thread): an APK's icon (ObjectRef of a Drawable) goes on its junk-list row
 * (FileViewHolder) and item (JunkRow).
 * 15 (main thread): the hidden-image list and its total size (LongRef) fill HiddenImageFragment.
 * 16 (background, "delete_similar"): deletes the photo paths, drops them from the similar groups,
 * then opens the result screen (scan type 7) with the freed size and closes SimilarPhotoFragment.
 * 17 (main thread): the cloud scan's progress (ProgressHolder) and the app just scanned (AppInfo)
 * show on the virus ScanActivity.
 */
public final class ScanUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScanUpdateTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14: {
                // The icon arrives wrapped in an ObjectRef, whose element is null when no icon was
                // loaded.
                Drawable icon = (Drawable) ((ObjectRef) this.first).element;
                FileViewHolder holder = (FileViewHolder) this.second;
                JunkRow item = (JunkRow) this.third;
                // With a null icon, neither the item nor the row changes.
                if (icon != null) {
                    // Stored on the item first, so a holder bound to it later can show the icon
                    // even if this row has moved on to another item.
                    item.icon = icon;
                    ImageView iconView = holder.iconView;
                    // A holder rebound to another item meanwhile keeps that item's icon.
                    if (iconView != null && iconView.getTag() == item) {
                        iconView.setImageDrawable(icon);
                    }
                }
                return;
            }
            case 15: {
                List<HiddenImageItem> list = (List<HiddenImageItem>) this.first;
                HiddenImageFragment activity = (HiddenImageFragment) this.second;
                LongRef total = (LongRef) this.third;
                // The list replaces the adapter's items as given, and the title and empty view are
                // then set from that same list.
                activity.adapter.setItems(list);
                // An empty list keeps the bare title whatever the total, so a scan that finds
                // nothing never shows a size.
                activity.binding.titleText.setText(list.isEmpty() ? "Hidden images" : "Hidden images (" + SizeFormatter.format(total.value) + ")");
                activity.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // Runs after setItems so the selection state is worked out from the new items.
                activity.refreshSelection();
                return;
            }
            case 16: {
                ArrayList<String> paths = (ArrayList<String>) this.first;
                LongRef total = (LongRef) this.second;
                SimilarPhotoFragment activity = (SimilarPhotoFragment) this.third;
                // Files are deleted first, on the thread running this task, before the shared
                // groups are touched.
                for (String path : paths) {
                    new File(path).delete();
                }
                // SimilarPhotoFragment.onCreate copies the list under this same lock, so that copy
                // never sees a half-edited list.
                synchronized (SimilarManager.lock) {
                    Iterator<SimilarGroup> groups = ((List<SimilarGroup>) SimilarManager.groups).iterator();
                    while (groups.hasNext()) {
                        SimilarGroup group = groups.next();
                        Iterator<PhotoEntry> photos = group.photos.iterator();
                        while (photos.hasNext()) {
                            // A photo is removed whenever its path appears in paths, compared by
                            // String equality across the whole list. Example: a group of three
                            // photos with two of its paths in paths keeps one photo and is then
                            // removed below.
                            if (paths.contains(photos.next().path)) {
                                photos.remove();
                            }
                        }
                        // A group left with one photo holds nothing similar any more.
                        if (group.photos.size() < 2) {
                            // Removed through the iterator so the loop over SimilarManager.groups
                            // can continue without a ConcurrentModificationException.
                            groups.remove();
                        }
                    }
                }
                // Starting the result screen and finishing this one are posted to the main thread
                // after the lock has been released.
                activity.runOnUiThread(() -> {
                    Intent intent = new Intent(activity, ScanResultActivity.class);
                    intent.putExtra("keyecp_scan_type", 7);
                    intent.putExtra("keyecp_scan_size", total.value);
                    // SizeFormatter.split returns a pair, and its second element is sent as the
                    // unit extra next to the raw byte count.
                    intent.putExtra("keyecp_scan_unit", (String) SizeFormatter.split(total.value).second);
                    activity.startActivity(intent);
                    // Finishing right after startActivity means going back from the result screen
                    // does not return here.
                    activity.finish();
                });
                return;
            }
            // Reached for kind 17 and any other unhandled kind. The arguments are read in the
            // order AppInfo, ScanActivity, ProgressHolder.
            default: {
                AppInfo appInfo = (AppInfo) this.first;
                ScanActivity activity = (ScanActivity) this.second;
                ProgressHolder progress = (ProgressHolder) this.third;
                activity.showProgress(appInfo, progress.percent);
                return;
            }
        }
    }
}
