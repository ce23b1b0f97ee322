/*
 * Gives the photo info popup's close and OK buttons a click action that dismisses it. Both action
 * values run the same steps: they dismiss the popup and print, then swallow, any exception that
 * dismissal throws, so a failed dismissal never escapes the click.
 */
package app.media;

import android.view.View;

import app.permission.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener
implements View.OnClickListener {
    /**
     * Tells the close button (0) apart from the OK button (1); the value does not change what a
     * click does.
     */
    public final int action;
    public final PhotoInfoPopup popup;

    public DialogDismissListener(PhotoInfoPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog dialog = this.popup;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                try {
                    dialog.dismiss();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                try {
                    dialog.dismiss();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
