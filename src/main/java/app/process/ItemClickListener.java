/*
 * Handles taps on a single photo inside a group row, with the behaviour picked by the action code.
 * Action 0 flips that photo's selected flag, redraws only the group's row and has the fragment
 * refresh its selection. Any other action opens ImagePreviewActivity on the group's photo paths,
 * starting at the tapped index. Both paths expect the target to be a PhotoItemTarget and do
 * nothing when it is null.
 */
package app.process;


import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.core.CleanerApp;

import app.media3.ImagePreviewActivity;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import similar.SimilarPhotoFragment;

import app.model.PhotoEntry;
import app.model.SimilarGroup;

public final class ItemClickListener implements View.OnClickListener {
    public final ClickTarget target;
    public final int action;

    public ItemClickListener(ClickTarget target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int action = this.action;
        ClickTarget target = this.target;
        switch (action) {
            case 0:
                if (target != null) {
                    // The cast throws ClassCastException for any other ClickTarget implementation.
                    PhotoItemTarget photoTarget = (PhotoItemTarget) target;
                    ActivityHolder holder = photoTarget.holder;
                    if (holder != null) {
                        SimilarGroup group = photoTarget.group;
                        // The line after this check flips the photo's flag by XOR with true, so a
                        // second tap undoes the first.
                        Intrinsics.checkNotNullParameter(group, "bean");
                        ((PhotoEntry) group.photos.get(photoTarget.position)).selected = true ^ ((PhotoEntry) group.photos.get(photoTarget.position)).selected;
                        SimilarPhotoFragment fragment = holder.activity;
                        RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            // Only the row at groupPosition is rebound, because the toggle touches
                            // a single photo of a single group.
                            adapter.notifyItemChanged(photoTarget.groupPosition);
                        }
                        fragment.refreshSelection();
                    }
                    return;
                }
                return;
            default:
                if (target != null) {
                    PhotoItemTarget previewTarget = (PhotoItemTarget) target;
                    List<PhotoEntry> list = previewTarget.group.photos;
                    ArrayList paths = new ArrayList();
                    // Photos with a null or empty path are left out of the preview list.
                    for (PhotoEntry photo : list) {
                        String str = photo.path;
                        if (str != null && str.length() != 0) {
                            String path = photo.path;
                            Intrinsics.checkNotNull(path);
                            paths.add(path);
                        }
                    }
                    try {
                        Context appContext = CleanerApp.appContext;
                        Intrinsics.checkNotNull(appContext);
                        Intent intent = new Intent(appContext, (Class<?>) ImagePreviewActivity.class);
                        // The activity is started from the application context, not an Activity,
                        // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putStringArrayListExtra("key_preview_list", new ArrayList<>(paths));
                        intent.putExtra("key_target_position", previewTarget.position);
                        Context context = CleanerApp.appContext;
                        Intrinsics.checkNotNull(context);
                        context.startActivity(intent);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }
}
