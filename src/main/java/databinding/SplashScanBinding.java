/*
 * Inflates the splash layout and finds six views by id, storing each without a check. Because the
 * scan screen reuses the binding with other views, c and f are typed View; every other field keeps
 * its concrete type. There is no field g, so the last value goes to h.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the splash screen (lecpayout_splash_activity): a root, the splash animation b,
 * the consent progress c and agree button d, the policy text e inside the agreement panel f, and
 * the loading bar h.
 * The antivirus scan screen (activities.ScanActivity) uses it too, with its scan animation as c
 * and its "scan complete" panel as f; so c and f are Views that each screen casts.
 */
public final class SplashScanBinding {
    public final RelativeLayout a;
    public final LottieAnimationView b;
    public final View c;
    public final FrameLayout d;
    public final TextView e;
    public final View f;
    /**
     * Named h with no g before it; code that uses letters by position has to account for the gap.
     */
    public final ProgressBar h;

    public SplashScanBinding(RelativeLayout a, LottieAnimationView b, View c, FrameLayout d, TextView e, View f, ProgressBar h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
    }

    public static SplashScanBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout root stops being a RelativeLayout. A
        // null parent means the caller attaches it.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.lecpayout_splash_activity, null, false);
        // Arguments go to a, b, c, d, e, f and h in this order. Because the constructor types b,
        // d, e and h concretely, a view of another class under those ids throws ClassCastException
        // here.
        return new SplashScanBinding(root,
                root.findViewById(R.id.lottie_splash),
                root.findViewById(R.id.cpi_consent),
                root.findViewById(R.id.fl_agree),
                root.findViewById(R.id.tv_policy),
                root.findViewById(R.id.ll_agreement),
                root.findViewById(R.id.pb_splash));
    }
}
