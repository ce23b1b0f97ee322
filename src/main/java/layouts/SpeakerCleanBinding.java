/*
 * Holds the speaker cleaner screen's views, set once by the constructor. The screen switches
 * between startLayout and scanLayout, and CompletionHandler uses scanAnimation, scanLayout and
 * startLayout to go back to the start step.
 */
package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sizeview.StatusBarView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the speaker cleaner screen (aecpctivity_secppeaker_clean).
 */
public final class SpeakerCleanBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    /** iv_bg: the picture that switches to the scanning image once cleaning starts. */
    public final ImageView scanIcon;
    /** lottie_scan: the cleaning animation inside step 2. */
    public final LottieAnimationView scanAnimation;
    /** rl_speaker_step1: the start step with the tips and the start button. */
    public final RelativeLayout startLayout;
    /** rl_speaker_step2: the cleaning step. */
    public final RelativeLayout scanLayout;
    public final RelativeLayout rlTitle;
    public final StatusBarView statusBar;
    public final TextView tvStart;
    public final TextView tvTips;

    /**
     * Argument order matters: ivBg, lottieScan, step1 and step2 go into fields with other names,
     * so swapping the two RelativeLayout arguments would still compile but show the wrong step.
     */
    public SpeakerCleanBinding(ConstraintLayout root, ImageView ivBack, ImageView ivBg, LottieAnimationView lottieScan, RelativeLayout step1, RelativeLayout step2, RelativeLayout rlTitle, StatusBarView statusBar, TextView tvStart, TextView tvTips) {
        this.root = root;
        this.ivBack = ivBack;
        this.scanIcon = ivBg;
        this.scanAnimation = lottieScan;
        this.startLayout = step1;
        this.scanLayout = step2;
        this.rlTitle = rlTitle;
        this.statusBar = statusBar;
        this.tvStart = tvStart;
        this.tvTips = tvTips;
    }
}
