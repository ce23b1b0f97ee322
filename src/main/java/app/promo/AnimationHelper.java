package app.promo;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class AnimationHelper {
    public static final ArrayList recorded = new ArrayList();
    public static final ArrayList codes = CollectionsKt.arrayListOf(new Integer[]{1, 2, 3, 4, 5, 6});

    public static void pulse(ImageView imageView) {
        // Scales from 0.8 to 1.3 around the view's centre.
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.3f, 0.8f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000L);
        // Repeats forever and reverses each pass, so the view grows for one second and shrinks
        // for the next.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * Appends to a static list shared by all callers. Nothing in this class removes entries.
     */
    public static void record(int code) {
        recorded.add(Integer.valueOf(code));
    }
}
