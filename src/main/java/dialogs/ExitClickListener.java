/*
 * Handles the two click targets of BottomExitDialog's type 0 layout. Action 0 dismisses the dialog
 * and finishes its host activity, and any other action only dismisses.
 */
package dialogs;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


/**
 * Click listener of BottomExitDialog's buttons.
 * @see BottomExitDialog
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final BottomExitDialog owner;


    public ExitClickListener(BottomExitDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BottomExitDialog owner = this.owner;
        switch(this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Dismiss comes first, then the host is finished; an exception from either is
                // printed and ignored, so a failed dismiss also skips finishing the host.
                try {
                    owner.dismiss();
                    owner.host.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
        }

    }
}
