/*
 * One no-argument callback, so a dialog can run whatever step its creator passes in.
 */
package action;

/** The action a dialog's go button runs. */
public interface DialogAction {
    void perform();
}
