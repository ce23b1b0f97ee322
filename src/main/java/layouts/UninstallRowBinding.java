/*
 * Holds one uninstaller row's views for the adapter, all set once by the constructor.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of one uninstaller row (lecpayout_uecpninstall_item). The trailing int is the
 * layout tag the adapter passes (13 for this layout).
 */
public final class UninstallRowBinding {
    public final LinearLayout root;
    /**
     * Typed as View though the constructor takes an ImageView and TextViews, so the adapter casts
     * before setting an icon or text.
     */
    public final View icon;
    public final View name;
    public final View date;
    public final View size;
    public final View stop;
    public final int tag;

    public UninstallRowBinding(LinearLayout root, ImageView icon, TextView name, TextView date, TextView size, TextView stop, int tag) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        this.date = date;
        this.size = size;
        this.stop = stop;
        this.tag = tag;
    }
}
