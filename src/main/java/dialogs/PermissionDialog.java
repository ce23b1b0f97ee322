/*
 * One dialog class serves three layouts chosen by type, each non-cancelable. Types 0 and 1 show an
 * animated go button and send clicks to DialogClickListener or DialogButtonListener. Those go
 * paths cast callback to DialogAction and run it before dismissing, so the object passed in must
 * implement it there. Any other type, including the 2 fixed by the StorageSettingsLauncher
 * constructor, shows deny and allow buttons handled by app.permission.DialogButtonListener.
 */
package dialogs;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.permission.BaseDialog;
import app.permission.StorageSettingsLauncher;

import callback.DialogCallback;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;


import app.ui.UiAction;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseDialog {
    public static final int NONE;

    /**
     * Picks both the layout and the click wiring: 0, 1, or any other value for the storage layout.
     */
    public final int type;

    /**
     * Holds either a UiAction or a StorageSettingsLauncher; the listeners cast it to DialogAction,
     * so the object actually passed decides whether that cast works.
     */
    public final DialogCallback callback;

    static {
        NONE = 0;
    }

    public PermissionDialog(FragmentActivity activity, UiAction action, int type) {
        super(activity);
        this.type = type;
        // Both branches store the action, so type only matters later, in getLayoutId and initView.
        if (type != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.callback = action;
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.callback = action;
        }

    }

    /**
     * Fixes type at 2, so a dialog built this way always gets the storage layout with the deny and
     * allow buttons.
     */
    public PermissionDialog(Activity activity, StorageSettingsLauncher launcher) {
        super(activity);
        this.type = 2;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.callback = launcher;
    }

    @Override
    public final int getLayoutId() {
        switch(this.type) {
            case 0:
                return R.layout.lecpayout_app_usage_dialog;
            case 1:
                return R.layout.lecpayout_virus_tips_dialog;
            default:
                return R.layout.lecpayout_storage_permission_decpialog;
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        switch(this.type) {
            case 0:
                this.setCancelable(false);
                // The button animation loads from the bundled assets folder and JSON path and
                // repeats forever.
                LottieAnimationView lottieView = (LottieAnimationView)this.findViewById(R.id.lottie_btn);
                lottieView.setImageAssetsFolder("aecpnim/becptn/images");
                lottieView.setAnimation("aecpnim/becptn/data.json");
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                lottieView.playAnimation();
                View goView = this.findViewById(R.id.fl_go);
                // Throws if fl_go is missing from the layout, before the pulse is attached.
                Intrinsics.checkNotNullExpressionValue(goView, "findViewById(...)");
                // Scales from 90% to 110% about the centre (half the view's own size).
                Animation pulse = new ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                pulse.setDuration(800L);
                pulse.setRepeatCount(Animation.INFINITE);
                // With infinite reversed repeats the button grows for 800 ms, then shrinks for
                // 800 ms, without end.
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setInterpolator(new AccelerateDecelerateInterpolator());
                // Next, fl_go is wired to run the callback and then dismiss, and fl_exit only
                // dismisses.
                goView.startAnimation(pulse);
                ((FrameLayout)this.findViewById(R.id.fl_go)).setOnClickListener(new DialogClickListener(this, 0));
                ((FrameLayout)this.findViewById(R.id.fl_exit)).setOnClickListener(new DialogClickListener(this, 1));
                break;
            case 1:
                this.setCancelable(false);
                LottieAnimationView lottieButton = (LottieAnimationView)this.findViewById(R.id.lottie_btn);
                lottieButton.setImageAssetsFolder("aecpnim/becptn/images");
                lottieButton.setAnimation("aecpnim/becptn/data.json");
                lottieButton.setRepeatCount(LottieDrawable.INFINITE);
                lottieButton.playAnimation();
                View goButton = this.findViewById(R.id.fl_go);
                Intrinsics.checkNotNullExpressionValue(goButton, "findViewById(...)");
                // Same pulse as type 0: the go button grows and shrinks between 90% and 110% over
                // 800 ms each way.
                Animation pulseAnimation = new ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                pulseAnimation.setDuration(800L);
                pulseAnimation.setRepeatCount(Animation.INFINITE);
                pulseAnimation.setRepeatMode(Animation.REVERSE);
                pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                // Next, the close icon and the exit area only dismiss, and fl_go runs the callback
                // and then dismisses.
                goButton.startAnimation(pulseAnimation);
                ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener(new DialogButtonListener(this, 0));
                ((FrameLayout)this.findViewById(R.id.fl_exit)).setOnClickListener(new DialogButtonListener(this, 1));
                ((FrameLayout)this.findViewById(R.id.fl_go)).setOnClickListener(new DialogButtonListener(this, 2));
                break;
            default:
                // The deny and allow buttons go to app.permission.DialogButtonListener, a
                // different class from the one in this package, with codes 0 and 1.
                this.setCancelable(false);
                ((FrameLayout)this.findViewById(R.id.fl_deny)).setOnClickListener(new app.permission.DialogButtonListener(this, 0));
                ((FrameLayout)this.findViewById(R.id.fl_allow)).setOnClickListener(new app.permission.DialogButtonListener(this, 1));
        }

    }

}
