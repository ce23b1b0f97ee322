/*
 * Handles the two buttons of the video compression preview screen: one starts compression, the
 * other opens the current video in the player. Each instance is bound to one view and one preview
 * activity, and onClick branches on the action code fixed at construction. Both branches share a
 * click filter: a click counts only if more than 700 ms have passed since the last accepted click
 * on the stored view, or that view is Checkable. Accepting a click records its time. The
 * compression branch needs the activity's binding to be set and throws an uninitialized-property
 * exception when it finds it null.
 */
package app.sort;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import app.compression.VideoCompressPreviewActivity;
import app.events.ClickFilter;
import app.media3.VideoPlayerActivity;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.f_2;

import databinding.VideoCompressPreviewBinding;
import kotlin.jvm.internal.Intrinsics;


public final class ActionClickListener implements View.OnClickListener {
    // 0: start compression, otherwise: play the video
    public final int action;
    /**
     * The click filter reads and records its timestamp on this stored view, not on the view passed
     * to onClick, which is never used.
     */
    public final View view;
    public final VideoCompressPreviewActivity activity;

    public ActionClickListener(View view, VideoCompressPreviewActivity videoCompressPreviewActivity, int action) {
        this.action = action;
        this.view = view;
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        View view2 = this.view;
        switch (this.action) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                // Example: the last accepted click was at 10,000 ms and this one is at 10,500 ms,
                // a gap of 500, which is not above 700, so a non-Checkable view ignores it. At
                // 10,800 ms the gap of 800 passes. Checkable views skip the time test entirely.
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis) > 700 || (view2 instanceof Checkable)) {
                    // The time is recorded only for accepted clicks, so a burst of rapid taps is
                    // measured from the first accepted tap, not from the latest one.
                    f_2.setLastClickTime(view2, currentTimeMillis);
                    TextView textView = (TextView) view2;
                    // The binding is read again before each step, and any read that finds null
                    // throws before the steps after it run, so compression is never started with a
                    // null binding.
                    VideoCompressPreviewBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
                    if (activityMemoryBinding != null) {
                        // The progress area is shown and the compress controls hidden before
                        // compression starts.
                        activityMemoryBinding.progressContainer.setVisibility(View.VISIBLE);
                        VideoCompressPreviewBinding activityMemoryBinding2 = videoCompressPreviewActivity.binding;
                        if (activityMemoryBinding2 != null) {
                            activityMemoryBinding2.compressContainer.setVisibility(View.GONE);
                            // The animation is loaded from its asset folder and set to repeat
                            // indefinitely before it is started.
                            VideoCompressPreviewBinding activityMemoryBinding3 = videoCompressPreviewActivity.binding;
                            if (activityMemoryBinding3 != null) {
                                activityMemoryBinding3.animationView.setImageAssetsFolder("aecpnim/cecpompression/video/images");
                                VideoCompressPreviewBinding activityMemoryBinding4 = videoCompressPreviewActivity.binding;
                                if (activityMemoryBinding4 != null) {
                                    activityMemoryBinding4.animationView.setAnimation("aecpnim/cecpompression/video/data.json");
                                    VideoCompressPreviewBinding activityMemoryBinding5 = videoCompressPreviewActivity.binding;
                                    if (activityMemoryBinding5 != null) {
                                        activityMemoryBinding5.animationView.setRepeatCount(LottieDrawable.INFINITE);
                                        VideoCompressPreviewBinding activityMemoryBinding6 = videoCompressPreviewActivity.binding;
                                        if (activityMemoryBinding6 != null) {
                                            activityMemoryBinding6.animationView.playAnimation();
                                            // Compression starts only after the animation is
                                            // playing, and the handler returns as soon as it has
                                            // started.
                                            videoCompressPreviewActivity.startCompression();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                long currentTimeMillis2 = System.currentTimeMillis();
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis2) > 700 || (view2 instanceof Checkable)) {
                    f_2.setLastClickTime(view2, currentTimeMillis2);
                    ImageView imageView = (ImageView) view2;
                    // The player receives the preview activity's videoPath under the
                    // key_video_path extra. The field is read at click time, so a value changed
                    // after this listener was built is still picked up.
                    Intent intent = new Intent(videoCompressPreviewActivity, VideoPlayerActivity.class);
                    intent.putExtra("key_video_path", videoCompressPreviewActivity.videoPath);
                    videoCompressPreviewActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
