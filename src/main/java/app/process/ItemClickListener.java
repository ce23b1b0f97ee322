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

/**
 * Action 0 flips the selection of one photo. Any other action opens a preview of the photo's whole
 * group. A target that is not a PhotoItemTarget fails the cast.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ClickTarget target;
    public final int action;

    public ItemClickListener(ClickTarget clicktarget, int i) {
        this.action = i;
        this.target = clicktarget;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        ClickTarget clicktarget = this.target;
        switch (i) {
            case 0:
                if (clicktarget != null) {
                    PhotoItemTarget photoitemtarget = (PhotoItemTarget) clicktarget;
                    ActivityHolder activityholder = photoitemtarget.activity;
                    if (activityholder != null) {
                        SimilarGroup similargroup = photoitemtarget.group;
                        // Only the clicked group's position is passed to the adapter before the
                        // fragment recounts the selection. Nothing happens when the holder is
                        // null.
                        Intrinsics.checkNotNullParameter(similargroup, "bean");
                        ((PhotoEntry) similargroup.photos.get(photoitemtarget.position)).selected = true ^ ((PhotoEntry) similargroup.photos.get(photoitemtarget.position)).selected;
                        SimilarPhotoFragment similarphotoactivity = activityholder.activity;
                        RecyclerView.Adapter adapter = similarphotoactivity.adapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(photoitemtarget.groupPosition);
                        }
                        similarphotoactivity.refreshSelection();
                    }
                    return;
                }
                return;
            default:
                if (clicktarget != null) {
                    PhotoItemTarget photoitemtarget2 = (PhotoItemTarget) clicktarget;
                    List<PhotoEntry> list = photoitemtarget2.group.photos;
                    // Null and empty paths are left out of the preview list.
                    ArrayList arrayList = new ArrayList();
                    for (PhotoEntry photoentry : list) {
                        String str = photoentry.path;
                        if (str != null && str.length() != 0) {
                            String path = photoentry.path;
                            Intrinsics.checkNotNull(path);
                            arrayList.add(path);
                        }
                    }
                    try {
                        Context appContext = CleanerApp.appContext;
                        Intrinsics.checkNotNull(appContext);
                        Intent intent = new Intent(appContext, (Class<?>) ImagePreviewActivity.class);
                        // The start uses the application context, which is not an activity, so the
                        // new-task flag is required.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putStringArrayListExtra("key_preview_list", new ArrayList<>(arrayList));
                        intent.putExtra("key_target_position", photoitemtarget2.position);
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
