/*
 * Wraps one TabLayoutMediator built from a tab bar, a pager and a naming strategy. Nothing is
 * linked until attach runs, and the mediator requires the pager to have an adapter by then.
 */
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Keeps a TabLayout and a ViewPager2 in step (material's TabLayoutMediator), with the tabs named by
 * the TabConfig.
 */
public final class TabLayoutBinder {
    public final TabLayoutMediator mediator;

    public TabLayoutBinder(TabLayout tabLayout, ViewPager2 viewPager, TabConfig config) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, config);
    }

    public void attach() {
        this.mediator.attach();
    }
}
