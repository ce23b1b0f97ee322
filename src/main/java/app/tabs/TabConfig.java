/*
 * Tab-naming strategy for TabLayoutMediator: each tab takes the title at its own position. The
 * list therefore needs at least as many entries as the pager has pages.
 */
package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Names each tab of a compression screen from its title list, in order. kind tells the screens
 * apart (1 photos, 2 videos); both name their tabs the same way.
 */
public final class TabConfig implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final List titles;

    public TabConfig(int kind, List titles) {
        this.kind = kind;
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Entries must be CharSequence. A position past the end of the list throws from get.
        tab.setText((CharSequence) this.titles.get(position));
    }
}
