/*
 * Shows the result screen after a feature finishes: it reads the feature type, size and unit from
 * the launching intent, sets a title and description, logs two analytics events and plays either a
 * counting-down size animation or a cleanup animation. Below the result it lists the other
 * features from a fixed menu, leaving out those whose process-wide static flag is already set, so
 * each launch of this screen shows a shorter menu. onPermissionGranted launches ScanActivity for a
 * chosen storage feature, sets that feature's flag and closes this screen. onBackPressed, when
 * fromScanFlow is set, hands off to ResultGuideActivity for the first allowed code not yet
 * recorded in EventLog.
 */
package app.activity;

import app.clean.model.LongRef;

import app.core.CleanerApp;

import app.permission.StoragePermissionActivity;

import app.promo.EventLog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import listener.ResultAnimationListener;

import app.sizeview.StatusBarView;

import app.ui.LongEvaluator;

import app.ui2.ClickDispatcher;

import app.ui2.MultiTypeAdapter;

import app.ads.NativeAdBinder;

import ads.cache.AdCacheManager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tasks.ScreenTask;
import androidx.core.widget.NestedScrollView;
import ui.list.RowClickCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import template.AdView;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;

import analytics.EventLogger;

import viewutil.ViewFinder;


import statusbar.StatusBarHelper;


import ui.views.AnimatedValueListener;

import androidx.core.content.ContextCompat;

import d.ScanActivity;

import item.ScanItem;

import databinding.ScanResultBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScanResultActivity extends StoragePermissionActivity {

    /**
     * View holder built in onCreate from the inflated layout; every later method reads views
     * through it, so none of them may run before onCreate has assigned it.
     */
    public ScanResultBinding binding;
    /**
     * Adapter of the feature list; it receives the filtered menu rows through setItems and gets a
     * RowClickCallback that holds this activity.
     */
    public MultiTypeAdapter adapter;
    /**
     * Menu rows still to offer, filled once in onCreate in menuTypes order and containing only
     * ScanItems whose scanned flag was false at that moment.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Feature type read from the "keyecp_scan_type" extra (0 when absent); it picks the title, the
     * analytics sub-id, the description text and the kind of animation.
     */
    public int scanType;

    /**
     * Size from the "keyecp_scan_size" extra, 0 when absent; only a value above 0 can start the
     * counting-down animation.
     */
    public long scanSize;
    /**
     * Unit text shown beside the size; a missing extra becomes "" so the TextView never receives
     * null.
     */
    public String scanUnit = "";
    /**
     * Sub-id sent with the ONE50C event; it stays "" for a type that has no entry in the sub-id
     * chain in onCreate.
     */
    public String subActId = "";

    /**
     * Static flags, one per menu feature, shared by every instance in the process and kept until
     * the process ends; onCreate copies them into ScanItem.scanned to hide used features, and
     * onPermissionGranted sets four of them.
     */
    public static boolean cleanScanned = false;
    public static boolean processScanned = false;
    public static boolean batteryViewed = false;
    public static boolean deviceViewed = false;
    public static boolean screenshotScanned = false;
    public static boolean emptyFolderScanned = false;
    public static boolean largeFilesScanned = false;


    /**
     * ScanItem for the current scanType, taken from the menu when the type is 0 to 6 and built as
     * a fallback otherwise, so it is non-null once the title is set.
     */
    public ScanItem selectedItem;

    /**
     * Controls onBackPressed: only while it is true does a back press lead to the guide screen and
     * finish this activity.
     */
    public boolean fromScanFlow;

    /**
     * Fixed order of feature types for the menu; it sets both the row order and which types can
     * come out of the menu loop.
     */
    public final List menuTypes;

    /**
     * Builds menuTypes as the immutable list 0 to 6, so the menu loop in onCreate visits exactly
     * these seven types in ascending order.
     */
    public ScanResultActivity() {
        menuTypes = CollectionsKt.listOf(
                new Integer[]{
                        0,
                        1,
                        2,
                        3,
                        4,
                        5,
                        6
                }
        );

    }

    /**
     * When fromScanFlow is false the method returns without calling super and without finishing,
     * so the back press leaves this screen open.
     */
    @Override
    public final void onBackPressed() {
        if (this.fromScanFlow) {
            // Open the first feature that has not been used yet
            Iterator iterator = EventLog.allowedCodes.iterator();
            // -1 marks "no candidate", which holds only while -1 is absent from allowedCodes; a
            // real code of -1 would be read as no result.
            int code;
            // Walks allowedCodes in its own iteration order and stops at the first code not in
            // EventLog.recorded; with allowedCodes [0, 4, 5] and recorded {0}, code becomes 4.
            while (true) {
                if (!iterator.hasNext()) {
                    code = -1;
                    break;
                }
                int candidate = ((Number) iterator.next()).intValue();
                if (!EventLog.recorded.contains(candidate)) {
                    code = candidate;
                    break;
                }
            }
            // The guide screen gets the chosen code under the same extra key this screen reads its
            // own type from.
            if (code != -1) {
                Intent intent = new Intent(this, ResultGuideActivity.class);
                intent.putExtra("keyecp_scan_type", code);
                this.startActivity(intent);
            }
            // Runs whether or not a guide screen was started, so with every allowed code already
            // recorded the back press just closes this screen.
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first so the activity is initialised before the layout is
        // inflated and setContentView is called.
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, false);
        // Inflated with a null parent, so the root gets no layout params from a container; it
        // becomes the content view further down.
        View view = this.getLayoutInflater().inflate(R.layout.aecpctivity_cecplean_result, null, false);
        // missingId always holds the id of the view being looked up right now, so when a lookup
        // returns null the chain falls out to the throw at the end and the exception names that
        // view.
        int missingId = R.id.fl_lottie_result;
        FrameLayout flLottieResult = (FrameLayout) ViewFinder.find(view, R.id.fl_lottie_result);
        if (flLottieResult != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.find(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.ll_cleanning;
                LinearLayout llCleanning = (LinearLayout) ViewFinder.find(view, R.id.ll_cleanning);
                if (llCleanning != null) {
                    // ll_top, rl_title, status_bar and tv_cleanning are looked up and must exist,
                    // but the binding does not keep them.
                    missingId = R.id.ll_top;
                    LinearLayout llTop = (LinearLayout) ViewFinder.find(view, R.id.ll_top);
                    if (llTop != null) {
                        missingId = R.id.lottie_cleanning;
                        LottieAnimationView lottieCleaning = (LottieAnimationView) ViewFinder.find(view, R.id.lottie_cleanning);
                        if (lottieCleaning != null) {
                            missingId = R.id.lottie_result;
                            LottieAnimationView lottieResult = (LottieAnimationView) ViewFinder.find(view, R.id.lottie_result);
                            if (lottieResult != null) {
                                missingId = R.id.rl_title;
                                RelativeLayout rlTitle = (RelativeLayout) ViewFinder.find(view, R.id.rl_title);
                                if (rlTitle != null) {
                                    missingId = R.id.rv_list;
                                    RecyclerView rvList = (RecyclerView) ViewFinder.find(view, R.id.rv_list);
                                    if (rvList != null) {
                                        missingId = R.id.scrollview;
                                        NestedScrollView scrollview = (NestedScrollView) ViewFinder.find(view, R.id.scrollview);
                                        if (scrollview != null) {
                                            missingId = R.id.small_ad;
                                            AdView smallAd = (AdView) ViewFinder.find(view, R.id.small_ad);
                                            if (smallAd != null) {
                                                missingId = R.id.status_bar;
                                                StatusBarView statusBar = (StatusBarView) ViewFinder.find(view, R.id.status_bar);
                                                if (statusBar != null) {
                                                    missingId = R.id.tv_clean_desc;
                                                    TextView tvCleanDesc = (TextView) ViewFinder.find(view, R.id.tv_clean_desc);
                                                    if (tvCleanDesc != null) {
                                                        missingId = R.id.tv_cleanning;
                                                        TextView tvCleanning = (TextView) ViewFinder.find(view, R.id.tv_cleanning);
                                                        if (tvCleanning != null) {
                                                            missingId = R.id.tv_selected_size;
                                                            TextView tvSelectedSize = (TextView) ViewFinder.find(view, R.id.tv_selected_size);
                                                            if (tvSelectedSize != null) {
                                                                missingId = R.id.tv_selected_unit;
                                                                TextView tvSelectedUnit = (TextView) ViewFinder.find(view, R.id.tv_selected_unit);
                                                                if (tvSelectedUnit != null) {
                                                                    missingId = R.id.tv_title;
                                                                    TextView tvTitle = (TextView) ViewFinder.find(view, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // Reached only when all fifteen lookups succeeded;
                                                                        // the root is cast to FrameLayout, so the layout
                                                                        // root must be a FrameLayout.
                                                                        this.binding = new ScanResultBinding((FrameLayout) view, flLottieResult, ivBack, llCleanning, lottieCleaning, lottieResult, rvList, scrollview, smallAd, tvCleanDesc, tvSelectedSize, tvSelectedUnit, tvTitle);
                                                                        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                                                                        this.setContentView(view);
                                                                        // Defaults here are 0 for type and 0L for size, so a
                                                                        // bare intent shows type 0 with no size animation.
                                                                        this.scanType = this.getIntent().getIntExtra("keyecp_scan_type", 0);
                                                                        this.scanSize = this.getIntent().getLongExtra("keyecp_scan_size", 0L);
                                                                        String unitExtra = this.getIntent().getStringExtra("keyecp_scan_unit");
                                                                        if (unitExtra == null) {
                                                                            unitExtra = "";
                                                                        }

                                                                        this.scanUnit = unitExtra;
                                                                        // ClickDispatcher receives 13 and this activity;
                                                                        // what it runs on click is set inside
                                                                        // ClickDispatcher.
                                                                        binding.ivBack.setOnClickListener(new ClickDispatcher(13, this));
                                                                        // The adapter must exist before the menu loop below,
                                                                        // because its items are set right after that loop.
                                                                        this.adapter = new MultiTypeAdapter(this, 2);
                                                                        this.adapter.listener = new RowClickCallback(1, this);

                                                                        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
                                                                        binding.rvList.setAdapter(this.adapter);
                                                                        // Analytics sub-id of the finished feature; other types keep the previous value
                                                                        int currentType = this.scanType;
                                                                        String subId = null;
                                                                        if (currentType == 4) {
                                                                            subId = "secpcreenshot";
                                                                        } else if (currentType == 6) {
                                                                            subId = "lecpargefiles";
                                                                        } else if (currentType == 5) {
                                                                            subId = "eecpmptyfolder";
                                                                        } else if (currentType == 0) {
                                                                            subId = "cecplean";
                                                                        } else if (currentType == 1) {
                                                                            subId = "pecprocess";
                                                                        } else if (currentType == 2) {
                                                                            subId = "becpattery";
                                                                        } else if (currentType == 12) {
                                                                            subId = "uecpninstall";
                                                                        } else if (currentType == 10) {
                                                                            subId = "decpownload";
                                                                        } else if (currentType == 11) {
                                                                            subId = "hecpidden";
                                                                        } else if (currentType == 8) {
                                                                            subId = "decpuplicate";
                                                                        } else if (currentType == 9) {
                                                                            subId = "cecpompression";
                                                                        } else if (currentType == 3) {
                                                                            subId = "pecphone";
                                                                        } else if (currentType == 7) {
                                                                            subId = "secpimilar";
                                                                        } else if (currentType == 13) {
                                                                            subId = "Secppeaker";
                                                                        } else if (currentType == 15) {
                                                                            subId = "vecpideocomp";
                                                                        } else if (currentType == 14) {
                                                                            subId = "vecpideohidden";
                                                                        }

                                                                        // Assigning only for a known type keeps subActId
                                                                        // non-null, as the checkNotNullParameter call before
                                                                        // logging requires.
                                                                        if (subId != null) {
                                                                            subActId = subId;
                                                                        }

                                                                        // Menu of the other features, without those already used
                                                                        Iterator iterator = menuTypes.iterator();

                                                                        int i;
                                                                        ScanItem menuItem;
                                                                        while (iterator.hasNext()) {
                                                                            i = ((Number) iterator.next()).intValue();
                                                                            // The final else also catches type 6, since
                                                                            // menuTypes has no other value past 5; a new value
                                                                            // added to menuTypes would get the Large Files row.
                                                                            if (i == 0) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Clean";
                                                                                menuItem.description = "junk has been found. Clean now to release more space.";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_clean;
                                                                                menuItem.scanType = 0;
                                                                                menuItem.actionText = "CLEAN NOW";
                                                                                // Each scanned value is a snapshot of the static
                                                                                // flag when this screen was created; setting the
                                                                                // flag later does not update rows already built.
                                                                                menuItem.scanned = cleanScanned;
                                                                            } else if (i == 1) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "App Process";
                                                                                menuItem.description = "View apps running in the background and memory usage";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_app_process;
                                                                                menuItem.scanType = 1;
                                                                                menuItem.actionText = "SCAN";
                                                                                menuItem.scanned = processScanned;
                                                                            } else if (i == 2) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Battery Information";
                                                                                menuItem.description = "Click to view the current battery status";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_battery_info;
                                                                                menuItem.scanType = 2;
                                                                                menuItem.actionText = "VIEW";
                                                                                menuItem.scanned = batteryViewed;
                                                                            } else if (i == 3) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Device Information";
                                                                                menuItem.description = "Click to view the current phone status";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_device_info;
                                                                                menuItem.scanType = 3;
                                                                                menuItem.actionText = "VIEW";
                                                                                menuItem.scanned = deviceViewed;
                                                                            } else if (i == 4) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Screenshot Cleaner";
                                                                                menuItem.description = "Clean up screenshot to free up space";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_screen_shot;
                                                                                menuItem.scanType = 4;
                                                                                menuItem.actionText = "SCAN";
                                                                                menuItem.scanned = screenshotScanned;
                                                                            } else if (i == 5) {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Empty Folder Cleaner";
                                                                                menuItem.description = "Clean up empty folders to release space";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_empty_folder;
                                                                                menuItem.scanType = 5;
                                                                                menuItem.actionText = "CLEAN";
                                                                                menuItem.scanned = emptyFolderScanned;
                                                                            } else {
                                                                                menuItem = new ScanItem();
                                                                                menuItem.title = "Large Files";
                                                                                menuItem.description = "Scan for the files bigger than 10 MB";
                                                                                menuItem.iconRes = R.mipmap.iecpcon_large_file;
                                                                                menuItem.scanType = 6;
                                                                                menuItem.actionText = "SCAN";
                                                                                menuItem.scanned = largeFilesScanned;
                                                                            }

                                                                            // Runs before the scanned filter, so a finished
                                                                            // feature is still the selected item; with scanType
                                                                            // 4 and screenshotScanned true, the Screenshot row
                                                                            // is selectedItem but not in items.
                                                                            if (i == this.scanType) {
                                                                                this.selectedItem = menuItem;
                                                                            }

                                                                            // Only features not yet used are offered; if all
                                                                            // seven flags are set the list is empty.
                                                                            if (!menuItem.scanned) {
                                                                                this.items.add(menuItem);
                                                                            }
                                                                        }

                                                                        // adapter was assigned above, so this check always
                                                                        // passes here.
                                                                        MultiTypeAdapter currentAdapter = this.adapter;
                                                                        if (currentAdapter != null) {
                                                                            currentAdapter.setItems(this.items);
                                                                        }

                                                                        // Features outside the menu only get an item carrying their title
                                                                        if (this.selectedItem == null) {
                                                                            ScanItem fallbackItem = this.selectedItem = new ScanItem();
                                                                            i = this.scanType;
                                                                            String title = null;
                                                                            if (i == 11) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.hidden_image_title, "getString(...)");
                                                                            } else if (i == 10) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.download_cleaner, "getString(...)");
                                                                            } else if (i == 8) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.duplicate_file_title, "getString(...)");
                                                                            } else if (i == 7) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.similar_file_title, "getString(...)");
                                                                            } else if (i == 13) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.speaker_clean_title, "getString(...)");
                                                                            } else if (i == 9) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.photo_compress_title, "getString(...)");
                                                                            } else if (i == 12) {
                                                                                title = EventLogger.getString(CleanerApp.appContext, R.string.uninstall_title, "getString(...)");
                                                                            } else if (i == 16) {
                                                                                title = "Antivirus";
                                                                            } else if (i == 14) {
                                                                                title = "Find hidden videos";
                                                                            } else if (i == 15) {
                                                                                title = "Video Compression";
                                                                            }

                                                                            // For a type outside 0 to 16, such as 17, no title
                                                                            // is found and the new ScanItem keeps its own
                                                                            // default title.
                                                                            if (title != null) {
                                                                                fallbackItem.title = title;
                                                                            }
                                                                        }

                                                                        // selectedItem is non-null here, since either the
                                                                        // menu loop or the fallback block set it.
                                                                        binding.tvTitle.setText(this.selectedItem != null ? this.selectedItem.title : null);
                                                                        // Logs the ONE52C event on every visit before the
                                                                        // type-specific work; the literal is never empty, so
                                                                        // the body always runs.
                                                                        if (!TextUtils.isEmpty("ONE52C")) {
                                                                            Log.d("LogEvent", "actId: ".concat("ONE52C"));
                                                                            Context appContext = CleanerApp.appContext;
                                                                            EventLogger.logEvent(appContext, appContext, null, "ONE52C");
                                                                        }
                                                                        i = this.scanType;
                                                                        String eventSubId;
                                                                        // Types 0, 4, 5, 6, 7, 8, 10, 11, 14 and 16 get the
                                                                        // cleaned_up text; every other type, for example 2,
                                                                        // gets welcome_to_using.
                                                                        if (i != 0 && i != 6) {
                                                                            if (i != 5 && i != 4 && i != 11 && i != 8 && i != 10 && i != 7 && i != 16 && i != 14) {
                                                                                binding.tvCleanDesc.setText(CleanerApp.appContext.getString(R.string.welcome_to_using));
                                                                            } else {
                                                                                binding.tvCleanDesc.setText(CleanerApp.appContext.getString(R.string.cleaned_up));
                                                                            }
                                                                        } else {
                                                                            binding.tvCleanDesc.setText(CleanerApp.appContext.getString(R.string.cleaned_up));
                                                                        }

                                                                        eventSubId = this.subActId;
                                                                        // subActId is never null here, because it starts as
                                                                        // "" and is only ever overwritten with a non-null
                                                                        // sub-id.
                                                                        Intrinsics.checkNotNullParameter(eventSubId, "subid");
                                                                        if (!TextUtils.isEmpty("ONE50C")) {
                                                                            Log.d("LogEvent", "actId: ONE50C, subActId: " + eventSubId);
                                                                            Bundle bundle = new Bundle();
                                                                            // The sub-id travels under the "occci" key of the
                                                                            // ONE50C event; for type 16 it is "".
                                                                            bundle.putString("occci", eventSubId);
                                                                            Context eventContext = CleanerApp.appContext;
                                                                            EventLogger.logEvent(eventContext, eventContext, bundle, "ONE50C");
                                                                        }

                                                                        // A positive size alone is not enough: the type must
                                                                        // also be in the list below, otherwise the cleanup
                                                                        // animation plays instead.
                                                                        long size = this.scanSize;
                                                                        if (size > 0L) {
                                                                            i = this.scanType;
                                                                            // This list lacks 16 although the description treats
                                                                            // 16 as a cleaning type, so type 16 with size 500
                                                                            // shows cleaned_up yet plays the cleanup animation.
                                                                            if (i == 0 || i == 6 || i == 5 || i == 4 || i == 11 || i == 8 || i == 10 || i == 7 || i == 14) {
                                                                                // The LongRef is handed to AnimatedValueListener
                                                                                // together with this activity and is shared by every
                                                                                // update of this animator.
                                                                                LongRef sizeRef = new LongRef();
                                                                                // Animates from scanSize + 1 down to 0 through
                                                                                // LongEvaluator; with scanSize 300 the values run
                                                                                // from 301 to 0 over the three seconds set below.
                                                                                ValueAnimator animator = ValueAnimator.ofObject(new LongEvaluator(), this.scanSize + 1L, 0);
                                                                                animator.addUpdateListener(new AnimatedValueListener(sizeRef, this, 1));
                                                                                animator.setDuration(3000L);
                                                                                animator.start();
                                                                                // The size and unit are set at once, and the
                                                                                // cleaning panel is made visible before its
                                                                                // animation starts, so it is shown from the first
                                                                                // frame.
                                                                                binding.tvSelectedSize.setText(String.valueOf(this.scanSize));
                                                                                binding.tvSelectedUnit.setText(this.scanUnit);
                                                                                binding.llCleanning.setVisibility(View.VISIBLE);
                                                                                binding.lottieCleaning.setImageAssetsFolder("aecpnim/cecplean/images");
                                                                                binding.lottieCleaning.setAnimation("aecpnim/cecplean/data.json");
                                                                                // Repeat count 0 plays the asset once, so the
                                                                                // ResultAnimationListener attached below gets a
                                                                                // single end callback.
                                                                                binding.lottieCleaning.setRepeatCount(0);
                                                                                LottieAnimationView lottieView = binding.lottieCleaning;
                                                                                ResultAnimationListener finishListener = new ResultAnimationListener(this, 2);
                                                                                lottieView.addAnimatorListener(finishListener);
                                                                                binding.lottieCleaning.playAnimation();
                                                                            } else {
                                                                                // Both else branches land here, so a zero or
                                                                                // negative size, or a type outside the list, always
                                                                                // plays the cleanup animation.
                                                                                this.playCleanupAnimation();
                                                                            }
                                                                        } else {
                                                                            this.playCleanupAnimation();
                                                                        }
                                                                        // The native ad load is started after the animation
                                                                        // choice, and only on the success path;
                                                                        // NativeAdBinder receives 5 and this activity.
                                                                        AdCacheManager.loadNative(this, new NativeAdBinder(5, this), false);
                                                                        NestedScrollView scrollView = binding.scrollview;
                                                                        // Posting to the scroll view's queue makes
                                                                        // ScreenTask run on the UI thread after the view is
                                                                        // attached and the pending layout has run.
                                                                        scrollView.post(new ScreenTask(23, this));
                                                                        // Returning here skips the throw below, which only a
                                                                        // failed view lookup reaches.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last attempted id into its resource name, so the message shows
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called with the chosen feature type; it checks access again itself instead of relying on the
     * caller's check.
     */
    @Override
    public final void onPermissionGranted(int type) {
        Intent intent;
        // From API 30 the test is all-files access through isExternalStorageManager; below it,
        // WRITE_EXTERNAL_STORAGE must return 0, PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 30 ? !Environment.isExternalStorageManager() : ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Without access a new request is made and the method returns before finish, so the
            // screen stays open while the user decides.
            requestStoragePermission(type);
            return;
        }
        // Only types 0, 4, 5 and 6 launch ScanActivity; any other type does nothing here and goes
        // straight to finish.
        switch (type) {
            case 0:
                intent = new Intent(this, ScanActivity.class);
                intent.putExtra("keyecp_scan_type", 0);
                startActivity(intent);
                // The flag is set right after the scan screen is started, not when the scan
                // completes, so the Clean row is hidden from every later result screen in this
                // process.
                cleanScanned = true;
                break;
            case 4:
                intent = new Intent(this, ScanActivity.class);
                intent.putExtra("keyecp_scan_type", 4);
                startActivity(intent);
                screenshotScanned = true;
                break;
            case 5:
                intent = new Intent(this, ScanActivity.class);
                intent.putExtra("keyecp_scan_type", 5);
                startActivity(intent);
                emptyFolderScanned = true;
                break;
            case 6:
                intent = new Intent(this, ScanActivity.class);
                intent.putExtra("keyecp_scan_type", 6);
                startActivity(intent);
                largeFilesScanned = true;
                break;
        }
        // Runs for every type that passed the access check, including those the switch ignores.
        finish();

    }

    /**
     * Shows the cleanup animation container and plays its asset once; ResultAnimationListener with
     * 0 is attached for the end callback.
     */
    public final void playCleanupAnimation() {
        // The container and the animation view are both made visible first, or the animation would
        // play inside a hidden parent.
        binding.flLottieResult.setVisibility(View.VISIBLE);
        binding.lottieResult.setVisibility(View.VISIBLE);
        binding.lottieResult.setImageAssetsFolder("aecpnim/cecpleanup/images");
        binding.lottieResult.setAnimation("aecpnim/cecpleanup/data.json");
        binding.lottieResult.setRepeatCount(0);
        // Each call adds one more listener; onCreate calls this at most once per instance, so the
        // asset ends with one listener attached.
        binding.lottieResult.addAnimatorListener(new ResultAnimationListener(this, 0));
        binding.lottieResult.playAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
