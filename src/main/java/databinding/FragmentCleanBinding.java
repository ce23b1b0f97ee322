/*
 * Looks up the Home tab's views from a root that the caller has already inflated; the class has no
 * inflate method of its own. The fields cover the toolbar, the settings button, the scroll
 * container, the clean button with its animation, and thirteen tool entries, each a LinearLayout
 * that callers wire to one screen.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the Home tab (lecpayout_clean_fragment): the toolbar with the settings button,
 * the scrolling content with the clean button and its animation, and one entry per tool.
 */
public final class FragmentCleanBinding {
    public final RelativeLayout root;
    /**
     * Typed as plain View, so using anything beyond View methods on the toolbar needs a cast.
     */
    public final View toolbar;
    public final ImageView ivSetting;
    public final ScrollView scrollView;
    public final FrameLayout flClean;
    public final LottieAnimationView lottieClean;
    public final LinearLayout llSimilar;
    public final LinearLayout llDuplicate;
    public final LinearLayout llCompress;
    public final LinearLayout llSpeaker;
    public final LinearLayout llDownload;
    public final LinearLayout llHiddenImage;
    public final LinearLayout llUninstall;
    public final LinearLayout llBoost;
    public final LinearLayout llScreenshot;
    public final LinearLayout llBattery;
    public final LinearLayout llDeviceInfo;
    public final LinearLayout llEmptyFolder;
    public final LinearLayout llLargeFile;

    /**
     * Only looks up views and never inflates, so the given root must already hold every id below.
     */
    public FragmentCleanBinding(RelativeLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the root, and the null is stored with
        // no exception. The failure then appears as a NullPointerException wherever the field is
        // first used.
        this.toolbar = root.findViewById(R.id.rl_toolbar);
        this.ivSetting = root.findViewById(R.id.iv_setting);
        // The target type is inferred from each field, so a view of another class under one of
        // these ids throws ClassCastException here in the constructor.
        this.scrollView = root.findViewById(R.id.sv_home);
        this.flClean = root.findViewById(R.id.fl_clean);
        this.lottieClean = root.findViewById(R.id.lottie_clean);
        // The thirteen entries follow the same pattern: one ll_home_ id for each tool, all
        // expected to be LinearLayouts.
        this.llSimilar = root.findViewById(R.id.ll_home_similar);
        this.llDuplicate = root.findViewById(R.id.ll_home_duplicate);
        this.llCompress = root.findViewById(R.id.ll_home_compress);
        this.llSpeaker = root.findViewById(R.id.ll_home_speaker);
        this.llDownload = root.findViewById(R.id.ll_home_download);
        this.llHiddenImage = root.findViewById(R.id.ll_home_hidden_image);
        this.llUninstall = root.findViewById(R.id.ll_home_uninstall);
        this.llBoost = root.findViewById(R.id.ll_home_boost);
        this.llScreenshot = root.findViewById(R.id.ll_home_screenshot);
        this.llBattery = root.findViewById(R.id.ll_home_battery);
        this.llDeviceInfo = root.findViewById(R.id.ll_home_device_info);
        this.llEmptyFolder = root.findViewById(R.id.ll_home_empty_folder);
        this.llLargeFile = root.findViewById(R.id.ll_home_large_file);
    }
}
