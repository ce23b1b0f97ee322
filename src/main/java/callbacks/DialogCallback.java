/*
 * One object serves as dialog action and callback; completing runs perform.
 */
package callbacks;

import action.DialogAction;

/**
 * A dialog action that is also run when a flow completes: onComplete performs the action.
 */
public interface DialogCallback extends DialogAction, callback.DialogCallback {
    default void onComplete() {
        perform();
    }
}
