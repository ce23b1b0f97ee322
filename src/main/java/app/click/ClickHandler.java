/*
 * Click listener whose behavior is chosen by an int kind; kind 1 shows a short toast using the
 * clicked view's context.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

/**
 * Kind 1: the select icon of a system-cache row on Android 12 and later, where only the system can
 * clear app caches; it tells the user so.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every other kind leaves the tap without effect.
        if (kind == 1) {
            Toast.makeText(view.getContext(), "App caches are cleared by the system", Toast.LENGTH_SHORT).show();
        }
    }
}
