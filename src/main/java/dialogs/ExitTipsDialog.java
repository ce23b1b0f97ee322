/*
 * Non-cancelable dialog whose content comes from public fields the caller sets before it is shown.
 * initView binds the icon, a colored title followed by the body as HTML, and the button text. It
 * also wires three ActionClickListener targets, logs a show event tagged by getSubActId, and
 * starts a Lottie loop plus a pulsing scale on the go button. ActionClickListener later reads
 * scanType through getSubActId and uses activity to start scans or to finish the screen.
 */
package dialogs;

import analytics.EventLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.CleanerApp;

import app.permission.BaseDialog;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import html.HtmlParser;

public final class ExitTipsDialog extends BaseDialog {
    /**
     * iconRes, title, body and buttonText are read in initView, so they must be set before it
     * runs; a null title or body is concatenated as the text null.
     */
    public int iconRes;

    public String title;

    public String body;

    /**
     * Selects the sub id in getSubActId, which is logged with both the show event and the go
     * click.
     */
    public int scanType;

    public String buttonText;

    /**
     * Not set by the constructor; ActionClickListener needs it for the exit and go targets.
     */
    public Activity activity;

    public ExitTipsDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lecpayout_exit_tips_dialog;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        // Back and outside taps do not close it, so the close icon, the exit area and the go
        // button are the only ways out.
        this.setCancelable(false);
        ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener(new ActionClickListener(this, 0));
        ((FrameLayout)this.findViewById(R.id.fl_exit)).setOnClickListener(new ActionClickListener(this, 1));
        ((ImageView)this.findViewById(R.id.iv_icon)).setImageResource(this.iconRes);
        String text;
        // Both branches build the same markup. The title goes inside a colored font tag and the
        // body follows unstyled, so HTML in either string is interpreted. For example, title
        // "Junk" and body "found" give <font color="#FA6250">Junk</font> found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = "<font color=\"#FA6250\">" + this.title + "</font> " + this.body;
            ((TextView)this.findViewById(R.id.tv_exit_desc)).setText(HtmlParser.fromHtml(text));
        } else {
            text = "<font color=\"#FA6250\">" + this.title + "</font> " + this.body;
            ((TextView)this.findViewById(R.id.tv_exit_desc)).setText(Html.fromHtml(text));
        }

        ((TextView)this.findViewById(R.id.tv_btn_clean)).setText(this.buttonText);
        View goView = this.findViewById(R.id.fl_go);
        goView.setOnClickListener(new ActionClickListener(this, 2));
        // text is reused for the sub id, which the show event sends under the same occci key as
        // the go click event.
        text = this.getSubActId();
        if (!TextUtils.isEmpty("ONE63C")) {
            Log.d("LogEvent", "actId: ONE63C, subActId: " + text);
            Bundle params = new Bundle();
            params.putString("occci", text);
            Context context = CleanerApp.appContext;
            EventLogger.logEvent(context, context, params, "ONE63C");
        }

        LottieAnimationView lottieView = (LottieAnimationView)this.findViewById(R.id.lottie_btn);
        lottieView.setImageAssetsFolder("aecpnim/becptn/images");
        lottieView.setAnimation("aecpnim/becptn/data.json");
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
        // Scales from 90% to 110% about the centre for 800 ms each way, reversing forever so the
        // go button pulses.
        Animation pulse = new ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        pulse.setDuration(800L);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        goView.startAnimation(pulse);
    }

    public final String getSubActId() {
        // Maps scanType 4, 6, 5, 0, 1 and 2 to fixed strings; any other value, including 3, gives
        // an empty string, which is still logged.
        return this.scanType == 4 ? "secpcreenshot" : (this.scanType == 6 ? "lecpargefiles" : (this.scanType == 5 ? "eecpmptyfolder" : (this.scanType == 0 ? "cecplean" : (this.scanType == 1 ? "pecprocess" : (this.scanType == 2 ? "becpattery" : "")))));
    }

}
