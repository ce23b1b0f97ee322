/*
 * Bottom dialog with two layouts chosen by type. Type 0 shows exit tips with a native ad area and
 * two buttons handled by ExitClickListener. Any other type shows a storage guide that the user can
 * cancel. For type 1 the host activity is finished when the dialog leaves the window, so closing
 * the guide also closes the screen behind it.
 */
package dialogs;

import ads.cache.AdCacheManager;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.permission.BaseDialog;

import cleaner.photo.battery.filemanager.easy.R;

import app.ui2.ClickDispatcher;

import app.clean.model.ObjectRef;
import kotlin.jvm.internal.Intrinsics;


public final class BottomExitDialog extends BaseDialog {
    public static final int NONE;

    /**
     * Kept so the ad load and ExitClickListener can reach the activity; it is the same object
     * passed to the base dialog.
     */
    public final Activity host;

    public final int type;

    static {
        NONE = 0;
    }

    public BottomExitDialog(Activity activity, int type) {
        super(activity);
        this.type = type;
        // Both branches store the activity, so type has no effect here.
        if (type != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.host = activity;
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.host = activity;
        }

    }

    @Override
    public final int getLayoutId() {
        // Only type 0 gets the exit-tips layout; 1 and any other value get the storage guide.
        switch(this.type) {
            case 0:
                return R.layout.lecpayout_bottom_exit_tips_dialog;
            default:
                return R.layout.lecpayout_storage_guide_dialog;
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        switch(this.type) {
            case 0:
                ObjectRef adHolder = new ObjectRef();
                // adHolder hands the bottom_ad view to ExitAdCallback by reference.
                adHolder.element = this.findViewById(R.id.bottom_ad);
                // The ad area is made visible only when ExitAdCallback receives a non-null ad.
                AdCacheManager.loadNative(this.host, new ExitAdCallback(adHolder, this), false);
                ((TextView)this.findViewById(R.id.tv_finish_page)).setOnClickListener(new ExitClickListener(this, 0));
                ((RelativeLayout)this.findViewById(R.id.rl_container)).setOnClickListener(new ExitClickListener(this, 1));
                break;
            default:
                // Unlike type 0, this layout can be closed with back; a tap on root_container goes
                // to ClickDispatcher with code 19 and this dialog.
                this.setCancelable(true);
                ((RelativeLayout)this.findViewById(R.id.root_container)).setOnClickListener(new ClickDispatcher(19, this));
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        switch(this.type) {
            // Only type 1 finishes the host here; other non-zero types share the storage layout
            // but leave the host open. A failure while finishing is printed and swallowed, so
            // detaching still completes.
            case 1:
                super.onDetachedFromWindow();
                try {
                    this.host.finish();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onDetachedFromWindow();
        }

    }
}
