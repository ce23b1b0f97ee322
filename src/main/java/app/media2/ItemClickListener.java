/*
 * Handles a tap on one hidden-video list row, with mode choosing the action: mode 0 flips the
 * row's selected flag and refreshes the fragment's list and UI, and any other mode opens
 * VideoPlayerActivity on the row's file path.
 */
package app.media2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.media3.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;
import model.HiddenVideoItem;



public final class ItemClickListener implements View.OnClickListener {
    public final HiddenVideoItem bean;
    public final ActivityHolder holder;
    public final int mode;

    public ItemClickListener(ActivityHolder activityHolder, HiddenVideoItem videoItem, int position, int mode) {
        this.mode = mode;
        this.holder = activityHolder;
        this.bean = videoItem;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HiddenVideoItem bean = this.bean;
                Intrinsics.checkNotNullParameter(bean, "$bean");
                ActivityHolder activityHolder = this.holder;
                // A null holder makes the click do nothing in either mode.
                if (activityHolder != null) {
                    bean.selected = !bean.selected;

                    // The whole adapter is refreshed rather than one row, and updateUi runs only
                    // after the flag flip, so it sees the toggled state.
                    RecyclerView.Adapter<RecyclerView.ViewHolder> listModel = activityHolder.activity.listModel;
                    if (listModel != null) {
                        listModel.notifyDataSetChanged();
                    }

                    activityHolder.activity.updateUi();
                }
                break;

            default:
                HiddenVideoItem bean2 = this.bean;
                Intrinsics.checkNotNullParameter(bean2, "$bean");
                ActivityHolder activityHolder2 = this.holder;
                if (activityHolder2 != null) {
                    Intent intent = new Intent(activityHolder2.activity, VideoPlayerActivity.class);
                    // The player gets the file path under the extra key "key_video_path".
                    intent.putExtra("key_video_path", bean2.path);

                    activityHolder2.activity.startActivity(intent);
                }

        }
    }
}
