/*
 * Holds final references to the result screen's views and does no lookup itself, so the caller
 * decides which found view lands in each field. There are two animation views, one for cleaning
 * and one for the result, each with its own container. Callers switch between the cleaning and
 * result states by showing one container and hiding the other.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import template.AdView;

/**
 * View binding of the result screen (layout aecpctivity_cecplean_result, ScanResultActivity).
 */
public final class ScanResultBinding {
    public final FrameLayout root;
    public final FrameLayout flLottieResult;
    public final ImageView ivBack;
    public final LinearLayout llCleanning;
    public final LottieAnimationView lottieCleaning;
    public final LottieAnimationView lottieResult;
    public final RecyclerView rvList;
    public final NestedScrollView scrollview;
    public final AdView adView;
    public final TextView tvCleanDesc;
    public final TextView tvSelectedSize;
    public final TextView tvSelectedUnit;
    public final TextView tvTitle;

    /**
     * Stores everything as given, with no checks. The two LottieAnimationView parameters are
     * adjacent, and four TextViews end the list (desc, size, unit, title), so a swapped pair
     * compiles and only shows as the wrong animation or the wrong text. The order follows the
     * field order.
     */
    public ScanResultBinding(FrameLayout root, FrameLayout flLottieResult, ImageView ivBack, LinearLayout llCleanning,
                             LottieAnimationView lottieCleaning, LottieAnimationView lottieResult, RecyclerView rvList,
                             NestedScrollView scrollview, AdView adView, TextView tvCleanDesc, TextView tvSelectedSize,
                             TextView tvSelectedUnit, TextView tvTitle) {
        this.root = root;
        this.flLottieResult = flLottieResult;
        this.ivBack = ivBack;
        this.llCleanning = llCleanning;
        this.lottieCleaning = lottieCleaning;
        this.lottieResult = lottieResult;
        this.rvList = rvList;
        this.scrollview = scrollview;
        this.adView = adView;
        this.tvCleanDesc = tvCleanDesc;
        this.tvSelectedSize = tvSelectedSize;
        this.tvSelectedUnit = tvSelectedUnit;
        this.tvTitle = tvTitle;
    }
}
