/*
 * Coordinates two independent events through boolean flags on the main thread: the passes of a
 * looping animation and the progress of the cloud scan. The scan starts only when the screen-ready
 * flag and the first-pass flag are both set. The result step runs only when the scan-finished flag
 * and the second-pass flag are both set. From the animation side, each step runs only if the other
 * flag is already set. The static threat list is what hands the findings to ResultActivity.
 */
package activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.scan.cloud.AnimationEndListener;
import app.scan.cloud.ScanCancelCallback;
import app.scan.cloud.ScanClientHolder;
import app.scan.cloud.ScanTask;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import databinding.SplashScanBinding;
import com.lorlebex.sdk.data.AppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The antivirus scan screen (Tools tile 16, after the virus agreement). The cloud scan of the
 * installed apps (ScanTask 0, events through ScanCallback) starts once the screen is ready
 * (ScanTask 1) and the scan animation has played one pass. When the scan has finished
 * (MessageTask 26) and the animation has played a second pass, the cleanup animation plays and
 * ResultActivity opens (AnimationEndListener). A failed scan shows "Scan fail" and closes
 * (ScanTask 2).
 */
public final class ScanActivity extends AppCompatActivity {
    // The threats of the last scan: every result but "Android.Benign" (MessageTask 26).
    public static final List<AppInfo> virusApps = new CopyOnWriteArrayList<>();

    // c: the scan animation, f: the "scan complete" panel
    public SplashScanBinding binding;
    // set by ScanTask 1
    public boolean scanReady;
    // the scan animation has played its first pass
    public boolean animationDone;
    // the scan animation has played its second pass
    public boolean animationFinished;
    // set by MessageTask 26
    public boolean scanFinished;
    // ResultActivity has been opened
    public boolean navigated;
    // the last whole percent posted by ScanCallback (written on the scan thread)
    public volatile int lastPercent;

    private TextView percentView;
    private TextView appNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.aecpctivity_virus_scan, null, false);
        // the slots of the splash screen's views stay empty here
        binding = new SplashScanBinding(root, null, root.findViewById(R.id.lav_scan), null, null, root.findViewById(R.id.rl_complete), null);
        setContentView(root);
        percentView = root.findViewById(R.id.tv_percent);
        appNameView = root.findViewById(R.id.tv_scan_app);
        root.findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // The static list still holds the previous scan's threats, so it is emptied before a new
        // scan can add to it.
        virusApps.clear();

        LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.c;
        lottieAnimationView.setImageAssetsFolder("aecpnim/secpcan/vecpirus/images");
        lottieAnimationView.setAnimation("aecpnim/secpcan/data.json");
        // Looping forever makes onAnimationRepeat fire at the end of every pass, and the flags
        // below count those passes.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // The first repeat takes this branch and the second takes the next one. Any later
                // repeat falls through both, so each step runs at most once from here.
                if (!animationDone) {
                    animationDone = true;
                    if (scanReady) {
                        startScan();
                    }
                } else if (!animationFinished) {
                    animationFinished = true;
                    if (scanFinished) {
                        showResult();
                    }
                }
            }
        });
        lottieAnimationView.playAnimation();
        // Posting to the main looper makes ScanTask 1 run after onCreate has returned, not during
        // it.
        new Handler(Looper.getMainLooper()).post(new ScanTask(this, 1));
    }

    public final void startScan() {
        // Called from the repeat listener once both flags allow it; ScanTask 0 runs synchronously
        // inside this call.
        new ScanTask(this, 0).run();
    }

    // ScanCallback's progress (tasks.ScanUpdateTask kind 17): the percent and the app just scanned.
    public final void showProgress(AppInfo appInfo, int percent) {
        percentView.setText(percent + "%");
        if (appInfo != null) {
            // Falls back to the package name when the app label is null or empty.
            appNameView.setText(appInfo.getAppName() != null && !appInfo.getAppName().isEmpty()
                    ? appInfo.getAppName() : appInfo.getPackageName());
        }
    }

    // The scan animation ends after its current pass; AnimationEndListener 0 then plays the
    // cleanup animation and opens the result list.
    public final void showResult() {
        // Nothing is shown once the screen is closing, for example after the back button.
        if (isFinishing()) {
            return;
        }
        percentView.setText("100%");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) binding.c;
        // Removing the listeners stops the pass counter from firing during the final pass. That
        // leaves AnimationEndListener 0 as the only listener.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new AnimationEndListener(this, 0));
        lottieAnimationView.setRepeatCount(0);
    }

    @Override
    protected void onDestroy() {
        // A scan still running when the screen closes is cancelled.
        if (!scanFinished && ScanClientHolder.client != null) {
            ScanClientHolder.client.cancelScan(new ScanCancelCallback());
        }
        super.onDestroy();
    }
}
