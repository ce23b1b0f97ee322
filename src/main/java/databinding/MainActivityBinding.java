package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cleaner.photo.battery.filemanager.easy.R;

import navigation.BottomTabBar;

/**
 * View binding of the main screen (lecpayout_main_activity): the tab pager (action) above the
 * bottom tab bar.
 */
public final class MainActivityBinding {
    public final LinearLayout root;
    public final ViewPager action;
    public final BottomTabBar tabBar;

    public MainActivityBinding(LinearLayout root, ViewPager action, BottomTabBar tabBar) {
        this.root = root;
        this.action = action;
        this.tabBar = tabBar;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.lecpayout_main_activity, null, false);
        return new MainActivityBinding(root, root.findViewById(R.id.vp_main), root.findViewById(R.id.bottom_tab_bar));
    }
}
