/*
 * Holds the in-app web page's views so the screen can reach them without lookups; the constructor
 * sets every field once.
 */
package layoutbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sizeview.StatusBarView;

/**
 * View binding of the in-app web page (aecpctivity_common_web). The trailing int is the layout
 * tag the screen passes (11 for this layout).
 */
public final class WebPageBinding {
    public final LinearLayout root;
    public final View backView;
    public final RelativeLayout titleBar;
    public final StatusBarView statusBar;
    /**
     * Declared as View although the constructor takes a TextView and a WebView, so callers cast
     * before using text or web methods.
     */
    public final View titleView;
    public final View bodyView;
    /**
     * Stored as passed; nothing in this class reads it.
     */
    public final int tag;

    public WebPageBinding(LinearLayout root, ImageView backView, RelativeLayout titleBar, StatusBarView statusBar, TextView titleView, WebView bodyView, int tag) {
        this.root = root;
        this.backView = backView;
        this.titleBar = titleBar;
        this.statusBar = statusBar;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.tag = tag;
    }
}
