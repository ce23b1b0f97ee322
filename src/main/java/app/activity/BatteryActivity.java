package app.activity;

import app.sizeview.StatusBarView;

import app.events.KindReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import template.AdView;

import app.core.CleanerApp;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;

import app.permission.StoragePermissionActivity;

import analytics.EventLogger;

import app.click.ActionClickListener2;

import viewutil.ViewFinder;

import ads.cache.AdCacheManager;

import statusbar.StatusBarHelper;

import app.ui2.ClickDispatcher;

import app.ads.NativeAdBinder;


import databinding.BatteryBinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Screen that shows battery details, pulses a start button and listens for battery broadcasts
 * while it exists. The receiver is registered in onCreate and released in onDestroy.
 */
public final class BatteryActivity extends StoragePermissionActivity {
    public static final int defaultFlag = 0;
    public BatteryBinding binding;
    /**
     * Created once per activity instance so the same object reaches both registerReceiver and
     * unregisterReceiver. Unregistering a different instance would not release this registration.
     */
    public final KindReceiver batteryReceiver = new KindReceiver(15, this);
    public int flag;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.initStatusBar(this, true);
        // Inflated with no parent and attachToRoot false. The root is installed by setContentView
        // below, so it is not attached twice.
        View inflate = getLayoutInflater().inflate(R.layout.aecpctivity_becpattery_lecpayout, null, false);
        // i always holds the ID currently being looked up, so the exception at the bottom names
        // the first view that was not found. Keep each assignment directly before its lookup.
        int i = R.id.fl_start;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.fl_start);
        if (frameLayout != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_capacity;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_capacity);
                if (imageView2 != null) {
                    i = R.id.iv_current_capacity;
                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_current_capacity);
                    if (imageView3 != null) {
                        i = R.id.iv_health;
                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_health);
                        if (imageView4 != null) {
                            i = R.id.iv_power;
                            ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_power);
                            if (imageView5 != null) {
                                i = R.id.iv_temp;
                                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_temp);
                                if (imageView6 != null) {
                                    i = R.id.iv_type;
                                    ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_type);
                                    if (imageView7 != null) {
                                        i = R.id.iv_voltage;
                                        ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_voltage);
                                        if (imageView8 != null) {
                                            i = R.id.ll_battery;
                                            // Some views, like this one, only have to exist and
                                            // are not kept in the binding. Removing them from the
                                            // layout still fails here.
                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_battery)) != null) {
                                                i = R.id.ll_top;
                                                if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_top)) != null) {
                                                    i = R.id.lottie_btn;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.lottie_btn);
                                                    if (lottieAnimationView != null) {
                                                        i = R.id.pb_battery;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.pb_battery);
                                                        if (progressBar != null) {
                                                            i = R.id.rl_battery;
                                                            if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_battery)) != null) {
                                                                i = R.id.rl_title;
                                                                if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_title)) != null) {
                                                                    i = R.id.small_ad;
                                                                    AdView adView = (AdView) ViewFinder.findChildViewById(inflate, R.id.small_ad);
                                                                    if (adView != null) {
                                                                        i = R.id.status_bar;
                                                                        if (((StatusBarView) ViewFinder.findChildViewById(inflate, R.id.status_bar)) != null) {
                                                                            i = R.id.tv_battery_percent;
                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_battery_percent);
                                                                            if (textView != null) {
                                                                                i = R.id.tv_capacity;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_capacity);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.tv_current_capacity;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_current_capacity);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tv_health;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_health);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_power;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_power);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tv_power_title;
                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_power_title)) != null) {
                                                                                                    i = R.id.tv_skip;
                                                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_skip);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.tv_temp;
                                                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_temp);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.tv_temp_title;
                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_temp_title)) != null) {
                                                                                                                i = R.id.tv_type;
                                                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_type);
                                                                                                                if (textView8 != null) {
                                                                                                                    i = R.id.tv_voltage;
                                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_voltage);
                                                                                                                    if (textView9 != null) {
                                                                                                                        i = R.id.tv_voltage_title;
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_voltage_title)) != null) {
                                                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                                                            // other root type throws ClassCastException here.
                                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                            this.binding = new BatteryBinding(constraintLayout, frameLayout, imageView, lottieAnimationView, progressBar, adView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                                            setContentView(constraintLayout);
                                                                                                                            BatteryBinding batteryBinding = this.binding;
                                                                                                                            // binding was assigned just above, so these checks
                                                                                                                            // cannot fire in onCreate. They raise the
                                                                                                                            // uninitialized-property error for any read before
                                                                                                                            // assignment.
                                                                                                                            if (batteryBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            batteryBinding.ivBack.setOnClickListener(new ClickDispatcher(10, this));
                                                                                                                            BatteryBinding batteryBinding2 = this.binding;
                                                                                                                            if (batteryBinding2 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            View textView10 = batteryBinding2.tvSkip;
                                                                                                                            textView10.setOnClickListener(new ActionClickListener2(textView10, this, 2));
                                                                                                                            BatteryBinding batteryBinding3 = this.binding;
                                                                                                                            if (batteryBinding3 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // The images folder is set before the animation JSON
                                                                                                                            // is loaded, so image assets referenced by that JSON
                                                                                                                            // resolve from the folder.
                                                                                                                            batteryBinding3.lottieBtn.setImageAssetsFolder("aecpnim/becptn/images");
                                                                                                                            BatteryBinding batteryBinding4 = this.binding;
                                                                                                                            if (batteryBinding4 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            batteryBinding4.lottieBtn.setAnimation("aecpnim/becptn/data.json");
                                                                                                                            BatteryBinding batteryBinding5 = this.binding;
                                                                                                                            if (batteryBinding5 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // -1 is LottieDrawable.INFINITE: the animation loops
                                                                                                                            // until cancelAnimation in onDestroy.
                                                                                                                            batteryBinding5.lottieBtn.setRepeatCount(-1);
                                                                                                                            BatteryBinding batteryBinding6 = this.binding;
                                                                                                                            if (batteryBinding6 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            batteryBinding6.lottieBtn.playAnimation();
                                                                                                                            BatteryBinding batteryBinding7 = this.binding;
                                                                                                                            if (batteryBinding7 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            View frameLayout2 = batteryBinding7.flStart;
                                                                                                                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "flStart");
                                                                                                                            // Scales from 90% to 110% on both axes. Pivot type 1
                                                                                                                            // is RELATIVE_TO_SELF and 0.5 is the middle, so the
                                                                                                                            // view grows and shrinks around its own centre.
                                                                                                                            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, 1, 0.5f, 1, 0.5f);
                                                                                                                            scaleAnimation.setDuration(800L);
                                                                                                                            // -1 is Animation.INFINITE and mode 2 is REVERSE.
                                                                                                                            // Each 800 ms pass alternates direction, so one
                                                                                                                            // grow-and-shrink cycle takes 1600 ms. It runs until
                                                                                                                            // clearAnimation in onDestroy.
                                                                                                                            scaleAnimation.setRepeatCount(-1);
                                                                                                                            scaleAnimation.setRepeatMode(2);
                                                                                                                            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                                                                            frameLayout2.startAnimation(scaleAnimation);
                                                                                                                            // BATTERY_CHANGED is a sticky broadcast, so the
                                                                                                                            // receiver gets the current battery state right away
                                                                                                                            // on registration and then every change. This action
                                                                                                                            // is delivered only to receivers registered at
                                                                                                                            // runtime like this one, not to manifest-declared
                                                                                                                            // ones.
                                                                                                                            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                                                                                                                            registerReceiver(this.batteryReceiver, intentFilter);
                                                                                                                            // Logs the screen-open event to logcat and to
                                                                                                                            // EventLogger, passing the application context,
                                                                                                                            // which outlives this activity.
                                                                                                                            if (!TextUtils.isEmpty("ONE26C")) {
                                                                                                                                Log.d("LogEvent", "actId: ".concat("ONE26C"));
                                                                                                                                Context context = CleanerApp.appContext;
                                                                                                                                EventLogger.logEvent(context, context, null, "ONE26C");
                                                                                                                            }
                                                                                                                            CopyOnWriteArrayList listeners = AdCacheManager.popCache;
                                                                                                                            // Ads are requested last, after the content view,
                                                                                                                            // listeners, animations and receiver are in place.
                                                                                                                            AdCacheManager.showPopAd(this, null, false, true);
                                                                                                                            AdCacheManager.loadNative(this, new NativeAdBinder(3, this), true);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Releases what onCreate set up. unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered, and the binding check throws if binding was never assigned.
     * Both therefore rely on onCreate having run to completion.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.batteryReceiver);
        BatteryBinding batteryBinding = this.binding;
        if (batteryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both animations repeat forever; stopping them here ends their frame updates together
        // with the screen.
        batteryBinding.lottieBtn.cancelAnimation();
        BatteryBinding batteryBinding2 = this.binding;
        if (batteryBinding2 != null) {
            batteryBinding2.flStart.clearAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
