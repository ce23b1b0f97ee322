/*
 * Runs a network speed test screen: it inflates and binds a layout, loops a "checking" animation,
 * and starts the SpeedTest view model's download with its own OkHttp client. Two int fields,
 * downloadState and uploadState, gate what happens next: showResultAnimation swaps to a one-shot
 * "finish" animation only once both are above 0, and the back key works only when uploadState is
 * exactly 1. formatSpeed turns a raw long into a two-decimal string ending in "Mbps". onCreate
 * must run first, because every other method reads the binding it builds and throws if that is
 * still unset.
 */
package app.speedtest2;

import androidx.lifecycle.ViewModelProvider;
import app.permission.StoragePermissionActivity;
import app.permission.OwnerScopedLiveData;
import app.click.AnimationEndListener;
import app.speedtest.SpeedObserver;
import app.speedtest.SpeedTest;
import app.sizeview.StatusBarView;
import app.core.CleanerApp;
import app.ui2.ClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tasks.ScreenTask;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import template.AdView;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import databinding.SpeedTestPreviewBinding;

import analytics.EventLogger;

import viewutil.ViewFinder;

import statusbar.StatusBarHelper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


public final class NetworkSpeedActivity extends StoragePermissionActivity {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant. Its
     * value, 0, is also the default that downloadState and uploadState start with.
     */
    public static final int STATE_IDLE;
    /**
     * Assigned once in onCreate, and only after every view lookup succeeds. Each later read checks
     * it for null and throws UninitializedPropertyAccessException, which is Kotlin's lateinit
     * behaviour.
     */
    public SpeedTestPreviewBinding binding;
    /**
     * Comes from a ViewModelProvider scoped to this activity. The same SpeedTest instance
     * therefore survives a configuration change, while onCreate runs again and restarts the
     * download on it.
     */
    public SpeedTest viewModel;
    public long downloadSpeed;
    public long uploadSpeed;

    /**
     * Starts at 0. showResultAnimation does nothing until both this and uploadState are above 0.
     */
    public int downloadState;

    /**
     * Also gates the back key: onBackPressed passes the press on only when this equals exactly 1,
     * and ignores it for any other value, including the starting 0.
     */
    public int uploadState;

    static {
        STATE_IDLE = 0;
    }

    /**
     * Divides by 1,000,000 as a float and keeps two decimals, with no space before the unit. For
     * example, 12,345,678 gives 12.345678, which becomes "12.35Mbps". An input of 0 gives
     * "0.00Mbps".
     */
    public static String formatSpeed(long speedBps) {
        // String.format without a Locale uses the default locale, so some devices print a comma as
        // the decimal separator, such as "12,35Mbps". Arrays.copyOf on the one-element array only
        // supplies the varargs argument.
        return String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(((float) speedBps) / 1000000.0f)}, 1)) + "Mbps";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, false);
        // Inflates with no parent and attachToRoot false. The tree is detached until
        // setContentView below installs its root.
        View contentView = getLayoutInflater().inflate(R.layout.aecpctivity_network_speed, null, false);
        // missingId is reassigned before every lookup. If a lookup returns null, the exception thrown
        // at the end then names the resource id of that first missing view.
        int missingId = R.id.ds_pb;
        // Each lookup is nested inside the previous null check. The first view that is not found
        // skips all the remaining lookups and drops to the throw at the end of the method.
        ProgressBar downloadProgress = (ProgressBar) ViewFinder.findChildViewById(contentView, missingId);
        if (downloadProgress != null) {
            missingId = R.id.iv_back;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(contentView, missingId);
            if (backButton != null) {
                missingId = R.id.iv_result;
                ImageView resultImage = (ImageView) ViewFinder.findChildViewById(contentView, missingId);
                if (resultImage != null) {
                    missingId = R.id.iv_wifi;
                    ImageView wifiImage = (ImageView) ViewFinder.findChildViewById(contentView, missingId);
                    if (wifiImage != null) {
                        missingId = R.id.lottie_finish;
                        LottieAnimationView finishAnimation = (LottieAnimationView) ViewFinder.findChildViewById(contentView, missingId);
                        if (finishAnimation != null) {
                            missingId = R.id.lottie_test;
                            LottieAnimationView testAnimation = (LottieAnimationView) ViewFinder.findChildViewById(contentView, missingId);
                            if (testAnimation != null) {
                                missingId = R.id.middle_ad;
                                AdView adView = (AdView) ViewFinder.findChildViewById(contentView, missingId);
                                if (adView != null) {
                                    missingId = R.id.rl_speaker_step1;
                                    RelativeLayout stepOneLayout = (RelativeLayout) ViewFinder.findChildViewById(contentView, missingId);
                                    if (stepOneLayout != null) {
                                        missingId = R.id.rl_speaker_step2;
                                        RelativeLayout stepTwoLayout = (RelativeLayout) ViewFinder.findChildViewById(contentView, missingId);
                                        if (stepTwoLayout != null) {
                                            missingId = R.id.rl_title;
                                            RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(contentView, missingId);
                                            if (titleLayout != null) {
                                                missingId = R.id.status_bar;
                                                StatusBarView statusBarView = (StatusBarView) ViewFinder.findChildViewById(contentView, missingId);
                                                if (statusBarView != null) {
                                                    missingId = R.id.tv_downloadspeed;
                                                    TextView downloadSpeedText = (TextView) ViewFinder.findChildViewById(contentView, missingId);
                                                    if (downloadSpeedText != null) {
                                                        missingId = R.id.tv_uploadspeed;
                                                        TextView uploadSpeedText = (TextView) ViewFinder.findChildViewById(contentView, missingId);
                                                        if (uploadSpeedText != null) {
                                                            missingId = R.id.us_pb;
                                                            ProgressBar uploadProgress = (ProgressBar) ViewFinder.findChildViewById(contentView, missingId);
                                                            if (uploadProgress != null) {
                                                                // Built only when all fourteen views were found. The
                                                                // root is cast to ConstraintLayout, so the layout's
                                                                // top-level element must be one.
                                                                this.binding = new SpeedTestPreviewBinding((ConstraintLayout) contentView, downloadProgress, backButton, resultImage, wifiImage, finishAnimation, testAnimation, adView, stepOneLayout, stepTwoLayout, titleLayout, statusBarView, downloadSpeedText, uploadSpeedText, uploadProgress);
                                                                ConstraintLayout root = (ConstraintLayout) contentView;
                                                                // Kotlin's null check on the root. It throws with
                                                                // the "getRoot(...)" message if the root is null.
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                setContentView(root);

                                                                // ViewModelProvider.get creates the SpeedTest on
                                                                // first use and returns the retained instance on
                                                                // later calls for this activity.
                                                                SpeedTest speedTest = new ViewModelProvider(this).get(SpeedTest.class);
                                                                this.viewModel = speedTest;
                                                                SpeedTestPreviewBinding binding = this.binding;
                                                                // binding was assigned a few lines above, so this
                                                                // check and the identical ones that follow in
                                                                // onCreate do not fail here.
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((ImageView) binding.c).setOnClickListener(new ClickDispatcher(22, this));
                                                                if (speedTest != null) {
                                                                    OwnerScopedLiveData downloadSpeed = speedTest.downloadSpeed;
                                                                    if (downloadSpeed != null) {
                                                                        // Each of the three live data fields gets a
                                                                        // SpeedObserver built with this activity and its own
                                                                        // index: 0 for downloadSpeed, 1 for uploadSpeed and
                                                                        // 2 for testState. The call is skipped if the view
                                                                        // model or the field is null.
                                                                        downloadSpeed.removeObserversOf(this, new SpeedObserver(this, 0));
                                                                    }
                                                                }
                                                                SpeedTest speedTest2 = this.viewModel;
                                                                if (speedTest2 != null) {
                                                                    OwnerScopedLiveData uploadSpeed = speedTest2.uploadSpeed;
                                                                    if (uploadSpeed != null) {
                                                                        uploadSpeed.removeObserversOf(this, new SpeedObserver(this, 1));
                                                                    }
                                                                }
                                                                SpeedTest speedTest3 = this.viewModel;
                                                                if (speedTest3 != null) {
                                                                    OwnerScopedLiveData testState = speedTest3.testState;
                                                                    if (testState != null) {
                                                                        testState.removeObserversOf(this, new SpeedObserver(this, 2));
                                                                    }
                                                                }
                                                                // The checked value is a non-empty literal, so this
                                                                // block always runs. It logs the event to logcat and
                                                                // then passes it, with a bundle holding one string
                                                                // extra, to EventLogger.
                                                                if (!TextUtils.isEmpty("ONE20C")) {
                                                                    Log.d("LogEvent", "actId: ONE20C, subActId: secppeed");
                                                                    Bundle logBundle = new Bundle();
                                                                    logBundle.putString("occci", "secppeed");
                                                                    Context applicationContext = CleanerApp.appContext;
                                                                    EventLogger.logEvent(applicationContext, applicationContext, logBundle, "ONE20C");
                                                                }

                                                                SpeedTestPreviewBinding binding2 = this.binding;
                                                                if (binding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LottieAnimationView) binding2.g).setImageAssetsFolder("aecpnim/secppeedtest/checking/images/");
                                                                SpeedTestPreviewBinding binding3 = this.binding;
                                                                if (binding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LottieAnimationView) binding3.g).setRepeatCount(-1);
                                                                SpeedTestPreviewBinding binding4 = this.binding;
                                                                if (binding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LottieAnimationView) binding4.g).setAnimation("aecpnim/secppeedtest/checking/data.json");
                                                                SpeedTestPreviewBinding binding5 = this.binding;
                                                                if (binding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LottieAnimationView) binding5.g).playAnimation();

                                                                SpeedTest speedTest4 = this.viewModel;
                                                                if (speedTest4 != null) {
                                                                    Context applicationContext2 = getApplicationContext();
                                                                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                                                                    // Connect, read and write timeouts are each 10,000
                                                                    // ms. A stalled phase therefore fails after 10
                                                                    // seconds instead of hanging the test.
                                                                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                                                    clientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
                                                                    clientBuilder.readTimeout(10000L, TimeUnit.MILLISECONDS);
                                                                    clientBuilder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
                                                                    OkHttpClient client = clientBuilder.build();
                                                                    // Reset the measurement state before starting a new run
                                                                    speedTest4.retryCount = 0;
                                                                    // elapsedRealtime is monotonic and counts time in
                                                                    // deep sleep, so durations measured from startTime
                                                                    // are not affected by wall-clock changes.
                                                                    speedTest4.startTime = SystemClock.elapsedRealtime();
                                                                    speedTest4.downloadedBytes = 0L;
                                                                    // Called only after retryCount, startTime and
                                                                    // downloadedBytes are reset, so this run's byte
                                                                    // count and timing start from zero. That includes a
                                                                    // rerun on the same retained view model after a
                                                                    // configuration change.
                                                                    speedTest4.startDownload(client);
                                                                }
                                                                SpeedTestPreviewBinding binding6 = this.binding;
                                                                if (binding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((ConstraintLayout) binding6.a).postDelayed(new ScreenTask(25, this), 3000L);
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
        // Reached only when one of the nested lookups returned null. missingId still holds that
        // view's id, and getResourceName turns it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
    }

    public final void showResultAnimation() {
        // Both states must be above 0. For example, downloadState 1 with uploadState 0 returns at
        // once and leaves the checking animation looping.
        if (this.downloadState <= 0 || this.uploadState <= 0) {
            return;
        }
        SpeedTestPreviewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieTest = (LottieAnimationView) binding.g;

        // Stops the looping checking animation first, so it is not still running behind the finish
        // animation.
        lottieTest.cancelAnimation();
        SpeedTestPreviewBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding2.e).setVisibility(8);
        SpeedTestPreviewBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding3.f).setVisibility(0);
        SpeedTestPreviewBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding4.f).setImageAssetsFolder("aecpnim/secppeedtest/finish/images/");
        SpeedTestPreviewBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding5.f).setRepeatCount(0);
        SpeedTestPreviewBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding6.f).setAnimation("aecpnim/secppeedtest/finish/data.json");
        SpeedTestPreviewBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding7.f).playAnimation();

        SpeedTestPreviewBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieFinish = (LottieAnimationView) binding8.f;
        AnimationEndListener endListener = new AnimationEndListener(this, 1);
        // The listener is added on every call that passes the guard. A second such call would
        // leave two listeners on the same view.
        lottieFinish.addAnimatorListener(endListener);
        // Uses the same always-true logging block as onCreate, with a different event id.
        if (!TextUtils.isEmpty("ONE21C")) {
            Log.d("LogEvent", "actId: ONE21C, subActId: secppeed");
            Bundle logBundle = new Bundle();
            logBundle.putString("occci", "secppeed");
            Context applicationContext = CleanerApp.appContext;
            EventLogger.logEvent(applicationContext, applicationContext, logBundle, "ONE21C");
        }
    }

    @Override
    public final void onDestroy() {
        // Adds nothing beyond the superclass's teardown.
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // When uploadState is anything other than 1, the press is swallowed and the activity stays
        // open. That includes the whole time it is still 0.
        if (this.uploadState == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        // Adds nothing beyond the superclass's pause handling. The test is not stopped or paused
        // here.
        super.onPause();
    }
}
