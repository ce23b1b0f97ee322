/*
 * Shows a battery-status screen: onCreate inflates the layout, checks that every expected view ID
 * is present, and wraps the kept views in a BatteryBinding that the rest of the class reads
 * through the binding field. It then wires the back and skip clicks, starts a looping Lottie
 * animation and a pulsing scale animation on the start frame, registers batteryReceiver for
 * battery-change broadcasts, logs one analytics event and asks AdCacheManager for a pop-up ad and
 * a native ad. onDestroy undoes the registration and stops both animations, so it depends on
 * onCreate having completed. If a view is missing, onCreate throws before any of this state is set
 * up.
 */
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
import android.view.animation.Animation;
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
import com.airbnb.lottie.LottieDrawable;

import app.permission.StoragePermissionActivity;

import analytics.EventLogger;

import app.click.MainActionClickListener;

import viewutil.ViewFinder;

import ads.cache.AdCacheManager;

import statusbar.StatusBarHelper;

import app.ui2.ClickDispatcher;

import app.ads.NativeAdBinder;


import databinding.BatteryBinding;


/**
 * Each lifecycle method here calls its StoragePermissionActivity version first and then does its
 * own work.
 */
public final class BatteryActivity extends StoragePermissionActivity {
    /**
     * Assigned once in onCreate, after all lookups succeed, and read again in onDestroy; every
     * read is guarded and throws UninitializedPropertyAccessException if the field was never
     * assigned.
     */
    public BatteryBinding binding;
    /**
     * Created along with the activity and given this activity; the same instance must go to
     * registerReceiver in onCreate and to unregisterReceiver in onDestroy, because Android matches
     * a registration by the receiver object.
     */
    public final KindReceiver batteryReceiver = new KindReceiver(15, this);
    public int flag;

    /**
     * Builds the screen as one nested chain of lookups, each guarded by a null check. Setup runs
     * and returns only when the innermost check passes; any failed lookup falls out of the chain
     * to the throw at the end of the method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The battery and web screens pass true here and the settings screen passes false; what
        // the flag changes is decided inside StatusBarHelper.
        StatusBarHelper.setStatusBarMode(this, true);
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached; setContentView later makes that root the window content.
        View inflate = getLayoutInflater().inflate(R.layout.aecpctivity_becpattery_lecpayout, null, false);
        // missingId always holds the ID currently being looked up, so the exception at the bottom
        // names the first view that was not found. Keep each assignment directly before its lookup.
        int missingId = R.id.fl_start;
        // A null result here skips the whole chain and leaves missingId at fl_start for the
        // exception message.
        FrameLayout flStart = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.fl_start);
        if (flStart != null) {
            missingId = R.id.iv_back;
            // Each view that the binding keeps is held in a local until the binding is built;
            // views that are only checked for presence get no local.
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_capacity;
                ImageView ivCapacity = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_capacity);
                if (ivCapacity != null) {
                    missingId = R.id.iv_current_capacity;
                    ImageView ivCurrentCapacity = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_current_capacity);
                    if (ivCurrentCapacity != null) {
                        missingId = R.id.iv_health;
                        ImageView ivHealth = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_health);
                        if (ivHealth != null) {
                            missingId = R.id.iv_power;
                            ImageView ivPower = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_power);
                            if (ivPower != null) {
                                missingId = R.id.iv_temp;
                                ImageView ivTemp = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_temp);
                                if (ivTemp != null) {
                                    missingId = R.id.iv_type;
                                    ImageView ivType = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_type);
                                    if (ivType != null) {
                                        missingId = R.id.iv_voltage;
                                        ImageView ivVoltage = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_voltage);
                                        if (ivVoltage != null) {
                                            missingId = R.id.ll_battery;
                                            // ll_battery is only checked for presence and not
                                            // stored: the binding has no slot for it, yet its
                                            // absence still aborts onCreate.
                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_battery)) != null) {
                                                missingId = R.id.ll_top;
                                                // ll_top must likewise exist but is not passed to
                                                // the binding.
                                                if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_top)) != null) {
                                                    missingId = R.id.lottie_btn;
                                                    // The Lottie view is kept so that onCreate can start
                                                    // its animation and onDestroy can cancel it.
                                                    LottieAnimationView lottieBtn = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.lottie_btn);
                                                    if (lottieBtn != null) {
                                                        missingId = R.id.pb_battery;
                                                        ProgressBar pbBattery = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.pb_battery);
                                                        if (pbBattery != null) {
                                                            missingId = R.id.rl_battery;
                                                            // rl_battery, and rl_title just below, are presence
                                                            // checks only, like ll_battery.
                                                            if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_battery)) != null) {
                                                                missingId = R.id.rl_title;
                                                                if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rl_title)) != null) {
                                                                    missingId = R.id.small_ad;
                                                                    // The cast requires the small_ad element to be a
                                                                    // template.AdView; any other view type fails with
                                                                    // ClassCastException rather than reaching the
                                                                    // missing-view throw.
                                                                    AdView smallAd = (AdView) ViewFinder.findChildViewById(inflate, R.id.small_ad);
                                                                    if (smallAd != null) {
                                                                        missingId = R.id.status_bar;
                                                                        // The status bar view only has to exist; it is not
                                                                        // stored.
                                                                        if (((StatusBarView) ViewFinder.findChildViewById(inflate, R.id.status_bar)) != null) {
                                                                            missingId = R.id.tv_battery_percent;
                                                                            TextView tvBatteryPercent = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_battery_percent);
                                                                            if (tvBatteryPercent != null) {
                                                                                missingId = R.id.tv_capacity;
                                                                                TextView tvCapacity = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_capacity);
                                                                                if (tvCapacity != null) {
                                                                                    missingId = R.id.tv_current_capacity;
                                                                                    TextView tvCurrentCapacity = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_current_capacity);
                                                                                    if (tvCurrentCapacity != null) {
                                                                                        missingId = R.id.tv_health;
                                                                                        TextView tvHealth = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_health);
                                                                                        if (tvHealth != null) {
                                                                                            missingId = R.id.tv_power;
                                                                                            TextView tvPower = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_power);
                                                                                            if (tvPower != null) {
                                                                                                missingId = R.id.tv_power_title;
                                                                                                // tv_power_title, tv_temp_title and tv_voltage_title
                                                                                                // are checked but not stored, while the value
                                                                                                // TextViews beside them are kept in the binding.
                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_power_title)) != null) {
                                                                                                    missingId = R.id.tv_skip;
                                                                                                    TextView tvSkip = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_skip);
                                                                                                    if (tvSkip != null) {
                                                                                                        missingId = R.id.tv_temp;
                                                                                                        TextView tvTemp = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_temp);
                                                                                                        if (tvTemp != null) {
                                                                                                            missingId = R.id.tv_temp_title;
                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_temp_title)) != null) {
                                                                                                                missingId = R.id.tv_type;
                                                                                                                TextView tvType = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_type);
                                                                                                                if (tvType != null) {
                                                                                                                    missingId = R.id.tv_voltage;
                                                                                                                    TextView tvVoltage = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_voltage);
                                                                                                                    if (tvVoltage != null) {
                                                                                                                        missingId = R.id.tv_voltage_title;
                                                                                                                        // This is the last lookup; passing it means every ID
                                                                                                                        // above was found, and control enters the setup
                                                                                                                        // block.
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_voltage_title)) != null) {
                                                                                                                            // The layout's top element must be a
                                                                                                                            // ConstraintLayout, or this cast throws
                                                                                                                            // ClassCastException.
                                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                            // Views are passed by position, so the argument
                                                                                                                            // order must match BatteryBinding's parameters; the
                                                                                                                            // many TextViews share a type, so two swapped
                                                                                                                            // arguments would compile but show values in the
                                                                                                                            // wrong places.
                                                                                                                            this.binding = new BatteryBinding(constraintLayout, flStart, ivBack, lottieBtn, pbBattery, smallAd, tvBatteryPercent, tvCapacity, tvCurrentCapacity, tvHealth, tvPower, tvSkip, tvTemp, tvType, tvVoltage);
                                                                                                                            // Throws a NullPointerException that names
                                                                                                                            // getRoot(...) if the root were null.
                                                                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                                            // The binding is built before setContentView, so the
                                                                                                                            // field is already set when the listeners and
                                                                                                                            // animations below read it.
                                                                                                                            setContentView(constraintLayout);
                                                                                                                            BatteryBinding batteryBinding = this.binding;
                                                                                                                            // binding was assigned just above, so this check
                                                                                                                            // passes here; the throw null after the Intrinsics
                                                                                                                            // call is never reached because that call always
                                                                                                                            // throws. The same guard comes before each read
                                                                                                                            // below.
                                                                                                                            if (batteryBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // Back-icon clicks go to a ClickDispatcher that
                                                                                                                            // holds this activity; the web screen uses the same
                                                                                                                            // class with a different int.
                                                                                                                            batteryBinding.ivBack.setOnClickListener(new ClickDispatcher(10, this));
                                                                                                                            BatteryBinding batteryBinding2 = this.binding;
                                                                                                                            if (batteryBinding2 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // The skip TextView is read through the binding and
                                                                                                                            // used both as the listener's first argument and as
                                                                                                                            // the view the listener is set on.
                                                                                                                            View skipView = batteryBinding2.tvSkip;
                                                                                                                            skipView.setOnClickListener(new MainActionClickListener(skipView, this, 2));
                                                                                                                            BatteryBinding batteryBinding3 = this.binding;
                                                                                                                            if (batteryBinding3 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // Images referenced by the animation JSON are looked
                                                                                                                            // up under this folder in the app's assets.
                                                                                                                            batteryBinding3.lottieBtn.setImageAssetsFolder("aecpnim/becptn/images");
                                                                                                                            BatteryBinding batteryBinding4 = this.binding;
                                                                                                                            if (batteryBinding4 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // Loads the animation JSON from the app's assets,
                                                                                                                            // from the same folder that holds the images set
                                                                                                                            // just above.
                                                                                                                            batteryBinding4.lottieBtn.setAnimation("aecpnim/becptn/data.json");
                                                                                                                            BatteryBinding batteryBinding5 = this.binding;
                                                                                                                            if (batteryBinding5 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // The animation loops until cancelAnimation in onDestroy.
                                                                                                                            batteryBinding5.lottieBtn.setRepeatCount(LottieDrawable.INFINITE);
                                                                                                                            BatteryBinding batteryBinding6 = this.binding;
                                                                                                                            if (batteryBinding6 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // Starts playback; because of the infinite repeat
                                                                                                                            // count set just above, it keeps looping.
                                                                                                                            batteryBinding6.lottieBtn.playAnimation();
                                                                                                                            BatteryBinding batteryBinding7 = this.binding;
                                                                                                                            if (batteryBinding7 == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            // flStart is held as a plain View because only
                                                                                                                            // startAnimation and, in onDestroy, clearAnimation
                                                                                                                            // are called on it.
                                                                                                                            View frameLayout2 = batteryBinding7.flStart;
                                                                                                                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "flStart");
                                                                                                                            // Scales from 90% to 110% on both axes around the
                                                                                                                            // view's own centre.
                                                                                                                            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                                                                                                            // Each pass lasts 800 ms. With both pivots at 0.5,
                                                                                                                            // the frame grows evenly on every side: for example,
                                                                                                                            // a 200-pixel-wide frame spans 180 to 220 pixels.
                                                                                                                            scaleAnimation.setDuration(800L);
                                                                                                                            // Each 800 ms pass alternates direction, so one
                                                                                                                            // grow-and-shrink cycle takes 1600 ms. It runs until
                                                                                                                            // clearAnimation in onDestroy.
                                                                                                                            scaleAnimation.setRepeatCount(Animation.INFINITE);
                                                                                                                            scaleAnimation.setRepeatMode(Animation.REVERSE);
                                                                                                                            // Eases in and out at each end of a pass, so the
                                                                                                                            // pulse slows near 90% and 110% instead of turning
                                                                                                                            // at constant speed.
                                                                                                                            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                                                                            // Starts the pulse on the start frame; it keeps
                                                                                                                            // going until onDestroy clears it.
                                                                                                                            frameLayout2.startAnimation(scaleAnimation);
                                                                                                                            // BATTERY_CHANGED is a sticky broadcast that only a
                                                                                                                            // receiver registered at runtime can receive.
                                                                                                                            // Registering also delivers the latest battery
                                                                                                                            // intent, so the receiver gets current values at
                                                                                                                            // once instead of waiting for the next change.
                                                                                                                            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                                                                                                                            // Registered only after every view is found and the
                                                                                                                            // binding is set, so the binding is already in place
                                                                                                                            // whenever the receiver runs; onDestroy removes this
                                                                                                                            // registration.
                                                                                                                            registerReceiver(this.batteryReceiver, intentFilter);
                                                                                                                            // The checked string is a non-empty literal, so this
                                                                                                                            // block runs on every successful onCreate.
                                                                                                                            if (!TextUtils.isEmpty("ONE26C")) {
                                                                                                                                Log.d("LogEvent", "actId: ".concat("ONE26C"));
                                                                                                                                Context context = CleanerApp.appContext;
                                                                                                                                // EventLogger receives the application context from
                                                                                                                                // CleanerApp in both context positions, rather than
                                                                                                                                // this activity.
                                                                                                                                EventLogger.logEvent(context, context, null, "ONE26C");
                                                                                                                            }
                                                                                                                            // Requests a pop-up ad for this activity through
                                                                                                                            // AdCacheManager; the null and boolean arguments are
                                                                                                                            // interpreted inside that class.
                                                                                                                            AdCacheManager.showPopAd(this, null, false, true);
                                                                                                                            // Loads a native ad with a NativeAdBinder that holds
                                                                                                                            // this activity as its callback object.
                                                                                                                            AdCacheManager.loadNative(this, new NativeAdBinder(3, this), true);
                                                                                                                            // Returning here skips the missing-view exception at
                                                                                                                            // the end of the method.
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Undoes the three long-lived things onCreate started: the battery receiver, the looping
     * Lottie animation and the infinite scale animation.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered; this receiver is registered only at the end of a fully successful onCreate.
        unregisterReceiver(this.batteryReceiver);
        BatteryBinding batteryBinding = this.binding;
        // If onCreate never set binding, this throws UninitializedPropertyAccessException, after
        // the receiver has already been unregistered.
        if (batteryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stops the infinite Lottie loop started in onCreate.
        batteryBinding.lottieBtn.cancelAnimation();
        BatteryBinding batteryBinding2 = this.binding;
        if (batteryBinding2 != null) {
            // Removes the infinite scale animation from the start frame.
            batteryBinding2.flStart.clearAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
