package app.sort;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.compression.VideoCompressPreviewActivity;
import app.events.ClickFilter;
import app.media3.VideoPlayerActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.f_2;

import databinding.ActivityMemoryBinding;
import kotlin.jvm.internal.Intrinsics;


/**
 * Click handler for the preview screen's start button (action 0) and its video thumbnail (any
 * other action). view is the clicked view, used for the cast and the repeat-click check.
 */
public final class ActionClickListener implements View.OnClickListener {
    // 0: start compression, otherwise: play the video
    public final int action;
    public final View view;
    public final VideoCompressPreviewActivity activity;

    public ActionClickListener(View view, VideoCompressPreviewActivity videoCompressPreviewActivity, int i) {
        this.action = i;
        this.view = view;
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        View view2 = this.view;
        switch (i) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                // Ignores repeat clicks: a click passes only if more than 700 ms have elapsed
                // since the last one on this view, or if the view is Checkable. Clicks 500 ms
                // apart drop the second; 800 ms apart, it passes.
                if (ClickFilter.elapsedSinceLastClick(view2, currentTimeMillis) > 700 || (view2 instanceof Checkable)) {
                    f_2.G(view2, currentTimeMillis);
                    // The view must be a TextView here, otherwise the cast throws
                    // ClassCastException.
                    TextView textView = (TextView) view2;
                    ActivityMemoryBinding activityMemoryBinding = videoCompressPreviewActivity.binding;
                    if (activityMemoryBinding != null) {
                        // The progress area is shown (0 is VISIBLE) and the compress controls
                        // hidden (8 is GONE) before compression starts.
                        activityMemoryBinding.progressContainer.setVisibility(0);
                        ActivityMemoryBinding activityMemoryBinding2 = videoCompressPreviewActivity.binding;
                        if (activityMemoryBinding2 != null) {
                            ((LinearLayout) activityMemoryBinding2.compressContainer).setVisibility(8);
                            // The animation is loaded from its asset folder and set to repeat
                            // indefinitely (-1) before it is started.
                            ActivityMemoryBinding activityMemoryBinding3 = videoCompressPreviewActivity.binding;
                            if (activityMemoryBinding3 != null) {
                                ((LottieAnimationView) activityMemoryBinding3.animationView).setImageAssetsFolder("aecpnim/cecpompression/video/images");
                                ActivityMemoryBinding activityMemoryBinding4 = videoCompressPreviewActivity.binding;
                                if (activityMemoryBinding4 != null) {
                                    ((LottieAnimationView) activityMemoryBinding4.animationView).setAnimation("aecpnim/cecpompression/video/data.json");
                                    ActivityMemoryBinding activityMemoryBinding5 = videoCompressPreviewActivity.binding;
                                    if (activityMemoryBinding5 != null) {
                                        ((LottieAnimationView) activityMemoryBinding5.animationView).setRepeatCount(-1);
                                        ActivityMemoryBinding activityMemoryBinding6 = videoCompressPreviewActivity.binding;
                                        if (activityMemoryBinding6 != null) {
                                            ((LottieAnimationView) activityMemoryBinding6.animationView).playAnimation();
                                            // Compression starts only after every binding access
                                            // above has succeeded.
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
                    f_2.G(view2, currentTimeMillis2);
                    // The view must be an ImageView here, otherwise the cast throws.
                    ImageView imageView = (ImageView) view2;
                    Intent intent = new Intent(videoCompressPreviewActivity, VideoPlayerActivity.class);
                    // This key must match the one VideoPlayerActivity reads the path from.
                    intent.putExtra("key_video_path", videoCompressPreviewActivity.videoPath);
                    videoCompressPreviewActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
