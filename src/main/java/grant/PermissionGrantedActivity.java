/*
 * Opens the storage guide dialog as soon as it is created; it sets no layout of its own, so only
 * the dialog is drawn.
 */
package grant;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dialogs.BottomExitDialog;

/**
 * A see-through screen opened on top of the all-files-access settings: it shows the storage guide
 * (BottomExitDialog type 1), and closes with it, leaving the user on the settings page.
 */
public final class PermissionGrantedActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BottomExitDialog(this, 1).show();
    }
}
