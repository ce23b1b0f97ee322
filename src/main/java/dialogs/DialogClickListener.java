/*
 * Click listener for the type 0 layout of PermissionDialog. Mode 0 runs the dialog's callback as a
 * DialogAction and then dismisses; any other mode only dismisses.
 */
package dialogs;

import android.view.View;

import action.DialogAction;
import kotlin.jvm.internal.Intrinsics;


public final class DialogClickListener implements View.OnClickListener {
    public final PermissionDialog owner;
    public final int mode;

    public DialogClickListener(PermissionDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                PermissionDialog owner = this.owner;
                // The callback runs before dismiss; if it is not a DialogAction the cast throws
                // and the dialog stays open.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((DialogAction) owner.callback).perform();
                owner.dismiss();
                break;
            default:
                PermissionDialog owner1 = this.owner;

                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.dismiss();
        }

    }
}
