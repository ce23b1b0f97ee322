/*
 * Passes the permission dialog's button clicks to the dialog's callback and then dismisses the
 * dialog.
 */
package app.permission;

import android.view.View;


import dialogs.PermissionDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the permission dialog's buttons: choice 0 declines, any other choice accepts.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Set once for each button; only 0 is special, so any other value, such as 1, accepts.
     */
    public final int choice;
    public final PermissionDialog dialog;

    /**
     * The dialog must not be null; onClick checks this before each callback.
     */
    public DialogButtonListener(PermissionDialog permissionDialog, int choice) {
        this.choice = choice;
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.choice) {
            case 0:
                // The callback receives false before dismissal, so it runs while the dialog is
                // still showing.
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((Function1) this.dialog.callback).invoke(Boolean.FALSE);
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ((Function1) this.dialog.callback).invoke(Boolean.TRUE);
                this.dialog.dismiss();
                return;
        }
    }
}
