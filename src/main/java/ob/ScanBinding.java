/*
 * Holds the scan-progress screen's views, set once by the constructor.
 */
package ob;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import android.widget.TextView;

/**
 * View binding of the scan-progress screen (layout aecpctivity_secpcanning).
 */
public final class ScanBinding {
    public final LinearLayout root;
    public final LottieAnimationView lottie;
    public final TextView progress;
    public final TextView tips;
    /**
     * Kept as plain View, so only View methods such as visibility work without a cast.
     */
    public final View bottom;
    public final View top;

    public ScanBinding(LinearLayout root, LottieAnimationView lottie, TextView progress, TextView tips, View bottom, View top, int unused) {
        this.root = root;
        this.lottie = lottie;
        this.progress = progress;
        this.tips = tips;
        this.bottom = bottom;
        this.top = top;
    }
}
