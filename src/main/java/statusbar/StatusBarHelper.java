/*
 * Static helper that cannot be instantiated. It rewrites the given activity's window flags and
 * decor-view system UI flags in place; the screens call it at the start of onCreate.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up of the screens: the content is laid out behind a transparent status bar, whose
 * icons are dark when darkIcons is true (light screens) and light otherwise.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // The translucent-status flag would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing flags are kept, and the two layout flags let content extend under the status
        // bar.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // The light-icon bit is cleared explicitly because an earlier call may have set it on
            // the same decor view.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
