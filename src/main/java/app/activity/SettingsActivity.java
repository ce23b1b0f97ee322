/*
 * Shows a settings-style screen: onCreate inflates the layout, confirms that every expected view
 * ID is present and keeps a subset in a MeFragmentBinding. It wires the back icon and four menu
 * rows to MenuClickListener instances, each carrying this activity and its own int from 0 to 4. It
 * then reads the first-use timestamp from shared preferences, turns it into a day count through
 * DayCounter.daysSince and shows at least 1 in tvDays. A missing view aborts onCreate with an
 * exception naming that view's resource.
 */
package app.activity;

import app.sizeview.StatusBarView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

import app.permission.StoragePermissionActivity;

import app.click.MenuClickListener;

import kotlin.jvm.internal.Intrinsics;
import viewutil.ViewFinder;

import statusbar.StatusBarHelper;


import databinding.MeFragmentBinding;

import app.promo.DayCounter;

/**
 * There is no onDestroy override, since this screen registers no receiver and starts no animation
 * that would need teardown.
 */
public final class SettingsActivity extends StoragePermissionActivity {
    public static final int defaultFlag = 0;
    /**
     * Set once in onCreate after all lookups succeed; each later read goes through a guard that
     * throws UninitializedPropertyAccessException if the field is unset.
     */
    public MeFragmentBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passes false where the battery and web screens pass true; StatusBarHelper decides what
        // the flag changes.
        StatusBarHelper.setStatusBarMode(this, false);
        // Inflated with no parent and not attached, so that setContentView can later install the
        // returned root.
        View inflate = getLayoutInflater().inflate(R.layout.aecpctivity_secpetting, null, false);
        // missingId holds the ID being looked up, so the exception at the end names the first
        // missing view; keep each assignment just before its lookup.
        int missingId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_feedback;
            // iv_feedback, iv_like, iv_policy and iv_share must exist but are not stored; the rl_
            // rows further down get the click listeners instead.
            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_feedback)) != null) {
                missingId = R.id.iv_like;
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_like)) != null) {
                    missingId = R.id.iv_policy;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_policy)) != null) {
                        missingId = R.id.iv_share;
                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_share)) != null) {
                            missingId = R.id.iv_top;
                            ImageView ivTop = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_top);
                            if (ivTop != null) {
                                missingId = R.id.ll_top;
                                // ll_top, rl_title, rl_top and status_bar are likewise presence
                                // checks only; their absence still aborts onCreate.
                                if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_top)) != null) {
                                    missingId = R.id.rl_feedback;
                                    RelativeLayout rlFeedback = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_feedback);
                                    if (rlFeedback != null) {
                                        missingId = R.id.rl_likeus;
                                        RelativeLayout rlLikeus = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_likeus);
                                        if (rlLikeus != null) {
                                            missingId = R.id.rl_policy;
                                            RelativeLayout rlPolicy = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_policy);
                                            if (rlPolicy != null) {
                                                missingId = R.id.rl_share;
                                                RelativeLayout rlShare = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_share);
                                                if (rlShare != null) {
                                                    missingId = R.id.rl_title;
                                                    if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_title)) != null) {
                                                        missingId = R.id.rl_top;
                                                        if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_top)) != null) {
                                                            missingId = R.id.status_bar;
                                                            if (((StatusBarView) ViewFinder.findChildViewById(inflate, R.id.status_bar)) != null) {
                                                                missingId = R.id.tv_days;
                                                                TextView tvDays = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_days);
                                                                if (tvDays != null) {
                                                                    // The layout's root must be a RelativeLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) inflate;
                                                                    // Views are passed by position; the four
                                                                    // RelativeLayout rows share a type, so swapping two
                                                                    // would compile but attach listeners to the wrong
                                                                    // rows.
                                                                    this.binding = new MeFragmentBinding(relativeLayout5, ivBack, ivTop, rlFeedback, rlLikeus, rlPolicy, rlShare, tvDays);
                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout5, "getRoot(...)");
                                                                    setContentView(relativeLayout5);
                                                                    MeFragmentBinding meFragmentBinding = this.binding;
                                                                    if (meFragmentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The listeners take ints 0 for back, 1 for
                                                                    // feedback, 2 for share, 3 for like-us and 4 for
                                                                    // policy; what each int does is decided inside
                                                                    // MenuClickListener.
                                                                    meFragmentBinding.ivBack.setOnClickListener(new MenuClickListener(this, 0));
                                                                    MeFragmentBinding meFragmentBinding2 = this.binding;
                                                                    if (meFragmentBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    meFragmentBinding2.rlFeedback.setOnClickListener(new MenuClickListener(this, 1));
                                                                    MeFragmentBinding meFragmentBinding3 = this.binding;
                                                                    if (meFragmentBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    meFragmentBinding3.rlShare.setOnClickListener(new MenuClickListener(this, 2));
                                                                    MeFragmentBinding meFragmentBinding4 = this.binding;
                                                                    if (meFragmentBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    meFragmentBinding4.rlLikeus.setOnClickListener(new MenuClickListener(this, 3));
                                                                    MeFragmentBinding meFragmentBinding5 = this.binding;
                                                                    if (meFragmentBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    meFragmentBinding5.rlPolicy.setOnClickListener(new MenuClickListener(this, 4));
                                                                    Context applicationContext = getApplicationContext();
                                                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                                    long currentTimeMillis = System.currentTimeMillis();
                                                                    // Mode 0 is Context.MODE_PRIVATE, so the preferences
                                                                    // file is private to this app.
                                                                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("kecpey_default_shared_name", 0);
                                                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                                                    // When no first-use time has been stored, the
                                                                    // current time is used instead, so the day count is
                                                                    // computed from now.
                                                                    long firstUseTime = sharedPreferences.getLong("key_first_use_app_time", currentTimeMillis);
                                                                    int daysSince = DayCounter.daysSince(firstUseTime);
                                                                    // Clamps the shown count to at least 1: for example,
                                                                    // a result of 0 or -3 is shown as 1, while 5 stays
                                                                    // 5.
                                                                    if (daysSince <= 0) {
                                                                        daysSince = 1;
                                                                    }
                                                                    MeFragmentBinding meFragmentBinding6 = this.binding;
                                                                    if (meFragmentBinding6 != null) {
                                                                        // The count is shown as bare digits, for example
                                                                        // "5"; this code adds no unit.
                                                                        meFragmentBinding6.tvDays.setText(String.valueOf(daysSince));
                                                                        // Returning here skips the missing-view exception at
                                                                        // the end of the method.
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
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
        // Reached only when a required view is missing from the layout
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
