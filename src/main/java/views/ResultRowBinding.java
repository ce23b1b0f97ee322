/*
 * Holds references only: it neither inflates nor looks up views, so the caller passes views
 * already found, in the parameter order icon, subtitle, title, action, and each is kept as given.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of lecpayout_result_page_item (a "more features" row of the result screen). The
 * views come in the order of their ids (iv_item, tv_desc, tv_name, tv_scan): icon, the
 * description (subtitle), the name (title) and the action text. kind is the binding's layout
 * number.
 */
public final class ResultRowBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final TextView action;
    public final int kind;

    public ResultRowBinding(LinearLayout root, ImageView icon, TextView subtitle, TextView title, TextView action, int kind) {
        this.root = root;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.action = action;
        this.kind = kind;
    }
}
