/*
 * Gates the app's start on a one-time agreement stored in shared preferences. After agreement, the
 * splash animation and the interstitial request run side by side. Whichever ends the wait, the ad
 * or the animation ending without an ad, leads to navigateNext, which opens the main screen and
 * finishes this one. The adReady flag stops the animation from driving the progress once an ad
 * takes over.
 */
package activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import ads.AdsInitializer;
import ads.cache.ActivityTracker;
import ads.cache.AdCacheManager;

import app.activity.PermissionRequester;
import app.click.AdLoadGate;
import app.click.AnimationEndListener;
import app.click.PolicyLinkSpan;
import app.permission.StoragePermissionActivity;
import app.ui2.ClickDispatcher;

import appopen.AppStartAd;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.SplashScanBinding;

import privacy.ConsentState;

import statusbar.StatusBarHelper;

/**
 * The launcher. On the first run it shows the agreement panel (Privacy Policy and Terms of Service
 * links); agreeing requests consent (ClickDispatcher kind 8), starts the ads SDK and stores the
 * agreement (UiAction type 4), which calls onPolicyAgreed. Then the splash animation plays while
 * the progress bar fills and an interstitial is fetched through AdLoadGate; the main screen opens
 * after the ad closes (proceed) or, with no ad ready, at the end of the animation (navigateNext).
 * Started with is_hot (a return from the background), it shows the app-open ad and finishes.
 */
public final class SplashActivity extends StoragePermissionActivity {
    public boolean adReady;
    public boolean adDone;
    public SplashScanBinding binding;
    public ConsentState consentInformation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashScanBinding.inflate(getLayoutInflater());
        setContentView(binding.a);
        StatusBarHelper.setStatusBarMode(this, true);
        binding.b.setAnimation("aecpnim/splash/data.json");
        if (getIntent().getBooleanExtra("is_hot", false)) {
            // A hot start only shows the app-open ad, then returns to the screen the user left.
            binding.h.setVisibility(View.VISIBLE);
            AppStartAd appOpenAd = ActivityTracker.appOpenAd;
            if (appOpenAd != null) {
                // this::finish is handed to the ad as the step to run afterwards; with no ad
                // object the screen finishes at once.
                appOpenAd.show(this, this::finish);
            } else {
                finish();
            }
            return;
        }
        String policy = getString(R.string.policy_agreement);
        String privacy = getString(R.string.privacy_policy);
        String terms = getString(R.string.terms_of_service);
        SpannableString policyText = new SpannableString(policy);
        // Both link texts must appear inside the agreement string, because their indexOf positions
        // bound the spans.
        int privacyStart = policy.indexOf(privacy);
        policyText.setSpan(new PolicyLinkSpan(this, 0), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int termsStart = policy.indexOf(terms);
        policyText.setSpan(new PolicyLinkSpan(this, 1), termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.e.setText(policyText);
        binding.e.setMovementMethod(LinkMovementMethod.getInstance());
        binding.d.setOnClickListener(new ClickDispatcher(8, this));
        SharedPreferences preferences = getSharedPreferences("kecpey_default_shared_name", MODE_PRIVATE);
        // A fresh install reads the default false and shows the agreement panel instead.
        if (preferences.getBoolean("kecpey_agree_policy", false)) {
            // Agreed on an earlier run: the ads SDK starts and the splash goes on at once.
            AdsInitializer.initialize(getApplicationContext());
            onPolicyAgreed();
        } else {
            binding.f.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the splash animation once, with the progress bar following it until an ad takes over
     * the bar, and asks for the interstitial.
     */
    public final void onPolicyAgreed() {
        binding.h.setVisibility(View.VISIBLE);
        // Progress is the animated fraction times 100, so a fraction of 0.42 gives 42. Once
        // adReady is true, later frames leave the progress where it is.
        binding.b.addAnimatorUpdateListener(animation -> {
            if (!adReady) {
                binding.h.setProgress((int) (animation.getAnimatedFraction() * 100));
            }
        });
        binding.b.addAnimatorListener(new AnimationEndListener(this, 0));
        // Zero repeats means one pass, so the end listener fires only once.
        binding.b.setRepeatCount(0);
        binding.b.playAnimation();
        // The interstitial is requested while the animation plays, and AdLoadGate receives the
        // outcome.
        AdCacheManager.showPopAd(this, new AdLoadGate(this), true, false);
    }

    /** The splash animation ended with no ad ready: open the main screen. */
    public final void navigateNext() {
        // After finish() has run, isFinishing is true, so a second call returns here and the main
        // screen opens only once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, PermissionRequester.class));
        finish();
    }

    /** The interstitial closed, failed or was switched off: open the main screen. */
    public final void proceed() {
        // Takes the same route as the end of the animation.
        navigateNext();
    }
}
