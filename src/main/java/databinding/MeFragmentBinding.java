/*
 * One class serves two layouts through two constructors. Each constructor sets to null the fields
 * its layout lacks: the Me tab has no ivBack or ivTop, and the settings screen has no ivFeedback
 * or adView. Code shared by both screens has to null-check those four fields before use.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import template.AdView;

/**
 * View binding of the Me tab (lecpayout_me_fragment) and, through its second constructor, of the
 * settings screen, which has the same rows with a back button instead of the ad slot.
 */
public final class MeFragmentBinding {
    public final RelativeLayout relativeLayout;
    public final ImageView ivFeedback;
    public final ImageView ivBack;
    public final ImageView ivTop;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlLikeus;
    public final RelativeLayout rlPolicy;
    public final RelativeLayout rlShare;
    public final AdView adView;
    public final TextView tvDays;

    /** The Me tab. */
    public MeFragmentBinding(RelativeLayout relativeLayout, ImageView ivFeedback, RelativeLayout rlFeedback, RelativeLayout rlLikeus, RelativeLayout rlPolicy, RelativeLayout rlShare, AdView adView, TextView tvDays) {
        // The Me tab constructor takes its feedback icon and ad slot, with no back or top image.
        this.relativeLayout = relativeLayout;
        this.ivFeedback = ivFeedback;
        // Left null because the Me tab layout has no back or top image.
        this.ivBack = null;
        this.ivTop = null;
        this.rlFeedback = rlFeedback;
        this.rlLikeus = rlLikeus;
        this.rlPolicy = rlPolicy;
        this.rlShare = rlShare;
        this.adView = adView;
        this.tvDays = tvDays;
    }

    /** The settings screen. */
    public MeFragmentBinding(RelativeLayout relativeLayout, ImageView ivBack, ImageView ivTop, RelativeLayout rlFeedback, RelativeLayout rlLikeus, RelativeLayout rlPolicy, RelativeLayout rlShare, TextView tvDays) {
        this.relativeLayout = relativeLayout;
        // The settings screen has no feedback icon or ad slot, so both stay null.
        this.ivFeedback = null;
        this.ivBack = ivBack;
        this.ivTop = ivTop;
        this.rlFeedback = rlFeedback;
        this.rlLikeus = rlLikeus;
        this.rlPolicy = rlPolicy;
        this.rlShare = rlShare;
        // A null adView here means any ad loading on the settings screen has to be skipped.
        this.adView = null;
        this.tvDays = tvDays;
    }
}
