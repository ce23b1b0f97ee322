/*
 * One class serves several UI callbacks, picking its behaviour from type and casting param to the
 * class that behaviour needs. invoke returns either a view built by createTextView or the result
 * of o0_2.d, or it runs perform and returns Unit.INSTANCE. perform writes agreement flags into the
 * private preference file kecpey_default_shared_name and starts the next screen or settings page.
 * createTextView builds bold white labels sized in dp, so text size does not follow the font-scale
 * setting.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import app.sizeview.SizeView;

import app.clean.model.LambdaBase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.o0_2;

import app.core.CleanerApp;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.SplashScanBinding;

import activity.SplashActivity;

import cache.CacheCleanFragment;

import analytics.EventLogger;

import kotlin.Unit;

import app.ads.ToolsFragment;

import activities.ScanActivity;

import androidx.core.content.ContextCompat;

import ads.cache.ActivityTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose behaviour depends on {@code type}:
 * 0 and 1 build a bold white text view, 2 delegates to {@code o0_2} for the given owner,
 * 3 records the virus scan agreement, 4 records the privacy policy agreement and
 * any other value opens the usage access settings.
 */
public final class UiAction extends LambdaBase implements Function0<Object>, callbacks.DialogCallback {
    public final int type;
    public final Object param;

    public UiAction(int type,Object param) {
        super(0);
        this.type=type;
        this.param=param;
    }
    /**
     * param must match type: 0 SizeView, 1 Context, 2 ViewModelStoreOwner, 3 ToolsFragment, 4 PolicyScreen,
     * others CacheCleanFragment. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (type){
            case 0:
            case 1:
                // createTextView switches on type again, so only types 0 and 1 may reach it, and
                // type 1 falls into its default branch.
                return createTextView();
            case 2:
                return o0_2.d((ViewModelStoreOwner) param);
            case 3:
                perform();
                break;
            case 4:
                perform();
                break;
            default:
                perform();
                break;
        }
        // Types 3 and above return Unit.INSTANCE instead of a view.
        return Unit.INSTANCE;
    }

    public final void perform(){

        switch (type){
            case 3:
                ToolsFragment fragment=(ToolsFragment)param;
                // Get SharedPreferences for virus scanner
                SharedPreferences sharePreferencesVirusScanner =fragment.requireActivity().getSharedPreferences("kecpey_default_shared_name", 0);
                Intrinsics.checkNotNullExpressionValue(sharePreferencesVirusScanner, "getSharedPreferences(...)");
                // Set virus scanner agreement to true
                sharePreferencesVirusScanner.edit().putBoolean("virus_agree", true).apply();
                // Launch ScanActivity for virus scanning
                fragment.startActivity(new Intent(fragment.requireActivity(), ScanActivity.class));
                break;
            case 4:
                // The checked string is a non-empty literal, so the event is always logged.
                if (!TextUtils.isEmpty("ONE2C"))
                {
                    Log.d("LogEvent", "actId: ONE2C");
                    // Log the ONE2C event for analytics purposes
                    Context eventContext=CleanerApp.appContext;
                    EventLogger.logEvent(eventContext, eventContext, null, "ONE2C");
                }
                // Type 4 needs param to be the SplashActivity whose binding holds the agreement
                // layout.
                SplashActivity splash =(SplashActivity)param;
                // Hide the agreement layout
                SplashScanBinding binding= splash.binding;
                // An unset binding throws UninitializedPropertyAccessException here, before any
                // preference is written.
                if (binding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.f).setVisibility(View.GONE);
                // Save user agreement in SharedPreferences
                Context policyContext=CleanerApp.appContext;
                Intrinsics.checkNotNull(policyContext);
                SharedPreferences default_shared_pref=policyContext.getSharedPreferences("kecpey_default_shared_name", 0);
                Intrinsics.checkNotNullExpressionValue(default_shared_pref, "getSharedPreferences(...)");
                // commit writes synchronously, so the policy flag is on disk before onPolicyAgreed
                // runs. The timestamp below uses apply instead.
                default_shared_pref.edit().putBoolean("kecpey_agree_policy", true).commit();
                // Save the first use timestamp
                Context context=CleanerApp.appContext;
                Intrinsics.checkNotNull(context);
                // Wall-clock time in milliseconds. It replaces any earlier first-use value each
                // time this branch runs.
                long currentTimeMillis=System.currentTimeMillis();
                SharedPreferences default_shared_pref_0=context.getSharedPreferences("kecpey_default_shared_name", 0);
                Intrinsics.checkNotNullExpressionValue(default_shared_pref_0, "getSharedPreferences(...)");
                default_shared_pref_0.edit().putLong("key_first_use_app_time", currentTimeMillis).apply();
                // Runs only after the layout is hidden and both preferences are stored.
                splash.onPolicyAgreed();
                break;
            default:
                // CacheCleanFragment case: launch app usage settings to enable usage access permission
                try {
                    // Every type other than 0 to 4 lands here, so param must be a
                    // CacheCleanFragment. The package: URI names the package that the usage access
                    // screen is opened for.
                    Uri uri=Uri.parse("package:"+((CacheCleanFragment)param).getPackageName());
                    Intent intent=new Intent("android." +
                            "settings." +
                            "USAGE_ACCESS_SETTINGS",uri);
                    // The explicit component targets the settings app's usage access activity. If
                    // it cannot be started, the exception is caught below and startedFromAd stays
                    // unchanged.
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings" +
                            ".Settings" +
                            "$AppUsageAccessSettingsActivity"));
                    ((CacheCleanFragment)param).startActivityForResult(intent,100);
                    ActivityTracker.startedFromAd=true;
                }
                catch (Exception e){
                    e.printStackTrace();
                }
        }
    }
    public final TextView createTextView(){

        TextView textView;

        switch (type){
            case 0:
                // The view is created and coloured with the SizeView's context, but it is not
                // added to the SizeView here.
                SizeView sizeView=(SizeView)param;
                TextView valueView = new TextView(sizeView.getContext());
                // 42 dp, unaffected by the user's font scale.
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,42f);
                valueView.setTypeface(Typeface.DEFAULT_BOLD);
                textView = valueView;

                textView.setTextColor(ContextCompat.getColor(sizeView.getContext(), R.color.white));

                // These are LinearLayout params, so the zero margins and wrap-content size take
                // effect when the view is added to a LinearLayout.
                ViewGroup.MarginLayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                valueParams.setMargins(0, 0, 0, 0);

                textView.setLayoutParams(valueParams);


                break;
            default:
                Context context=(Context) param;
                TextView labelView=new TextView(context);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
                labelView.setTypeface(Typeface.DEFAULT_BOLD);
                labelView.setTextColor(ContextCompat.getColor(context, R.color.white));
                // Set layout parameters for the TextView
                ViewGroup.MarginLayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Context marginContext=CleanerApp.appContext;
                Intrinsics.checkNotNull(marginContext);
                Resources resources=marginContext.getResources();
                DisplayMetrics displayMetrics=resources.getDisplayMetrics();
                // Converts dp to px, rounded to the nearest pixel: at density 2.75, 5 * 2.75 + 0.5
                // = 14.25 becomes 14 px. The metrics come from CleanerApp.appContext rather than
                // the passed context, and checkNotNull throws NullPointerException if it is unset.
                int leftMargin=(int) (displayMetrics.density * 5.0f + 0.5f);
                Context bottomContext=CleanerApp.appContext;
                Intrinsics.checkNotNull(bottomContext);
                // The bottom margin uses the same 5 dp rounding, so left and bottom are equal and
                // top and right are 0.
                layoutParams.setMargins(leftMargin, 0, 0, (int) (5.0f * bottomContext.getResources().getDisplayMetrics().density + 0.5f));
                labelView.setLayoutParams(layoutParams);
                textView=labelView;

        }
        // Each call builds a new view, and nothing is cached between calls.
        return textView;

    }
}
