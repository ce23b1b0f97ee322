/*
 * Runnable posted with a delay. run acts only for kind 1 and does nothing for any other kind.
 */
package tasks;

import android.view.View;

/**
 * Runs later on a view. Kind 1 makes the view clickable again (the bottom tab bar disables a tab
 * for a second after a tap).
 */
public final class DelayedViewAction implements Runnable {
    public final View view;
    public final int kind;

    public DelayedViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // Makes the view respond to clicks again once the delay has passed.
                this.view.setClickable(true);
                return;
            default:
                return;
        }
    }
}
