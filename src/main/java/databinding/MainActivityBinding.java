/*
 * Inflates the main layout and finds the pager and the tab bar by id. Neither lookup is checked,
 * so a missing id leaves a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cleaner.photo.battery.filemanager.easy.R;

import navigation.BottomTabBar;

/**
 * View binding of the main screen (lecpayout_main_activity): the tab pager above the
 * bottom tab bar.
 */
public final class MainActivityBinding {
    public final LinearLayout root;
    public final ViewPager pager;
    public final BottomTabBar tabBar;

    public MainActivityBinding(LinearLayout root, ViewPager pager, BottomTabBar tabBar) {
        this.root = root;
        this.pager = pager;
        this.tabBar = tabBar;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.lecpayout_main_activity, null, false);
        // The root cast throws ClassCastException if the layout root changes type. A null parent
        // means the caller attaches the root.
        return new MainActivityBinding(root, root.findViewById(R.id.vp_main), root.findViewById(R.id.bottom_tab_bar));
    }
}
