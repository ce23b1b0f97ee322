package app.events;

import android.view.View;

/** appcompat AlertController's button click listener for the controller passed in. */
public class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object controller;

    public b_2(int kind, Object controller) {
        this.kind = kind;
        this.controller = controller;
    }

    /**
     * onClick does nothing in this stub, unlike appcompat's AlertController listener, which sends
     * the button's message and then dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
    }
}
