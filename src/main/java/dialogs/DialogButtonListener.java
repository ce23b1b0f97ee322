/*
 * Click listener for the type 1 layout of PermissionDialog. Actions 0 and 1 only dismiss, while
 * any other action first runs the dialog's callback as a DialogAction and then dismisses.
 */
package dialogs;

import android.view.View;

import action.DialogAction;
import kotlin.jvm.internal.Intrinsics;


public final class DialogButtonListener implements View.OnClickListener {
  public final PermissionDialog owner;
  public final int action;

  public DialogButtonListener(PermissionDialog owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    PermissionDialog owner = this.owner;
    switch (this.action) {
      case 0: {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
        break;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
        break;
      }
      default: {
        // The callback must be a DialogAction or the cast throws and the dismiss after it is never
        // reached.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((DialogAction) owner.callback).perform();
        owner.dismiss();
        break;
      }
    }
  }
}
