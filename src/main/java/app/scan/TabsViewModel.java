/*
 * Builds the fragments for the bottom tabs and caches them. getTabs builds its list once: it fills
 * tabInfos through loadTabs when needed, then maps each TabInfo's command to a fragment. Later
 * calls return the same list and fragment instances. Fragment order follows the order of ids in
 * TabConstants.TAB_IDS.
 */
package app.scan;


import androidx.lifecycle.ViewModel;
import app.ads.CleanHomeFragment;
import app.ads.MeFragment;
import app.ads.ToolsFragment;

import cleaner.photo.battery.filemanager.easy.R;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;
import tabs.TabConstants;
import tabs.TabInfo;
import tabs.TabManager;

import ui.BaseFragment;

public final class TabsViewModel extends ViewModel {
    /**
     * Null until the first getTabs call, then holds the cached fragment list.
     */
    public ArrayList tabs;
    /**
     * TabInfo entries made by loadTabs, in the same order as the fragments in tabs.
     */
    public ArrayList tabInfos;

    public final ArrayList getTabs() {
        if (tabs == null) {
            tabs = new ArrayList();
            // Loads the tab info only once; it stays set while this view model lives.
            if (tabInfos == null)
                loadTabs();
            ArrayList infos = tabInfos;
            Intrinsics.checkNotNull(infos);
            for (Iterator iterator = infos.iterator(); iterator.hasNext();) {
                final TabInfo info = (TabInfo) iterator.next();
                ArrayList tabs1 = tabs;
                Intrinsics.checkNotNull(tabs1);

                BaseFragment fragment;
                String command = info.command;
                // 0: me, 1: home, 2: tools; anything else shows the home tab
                byte tabType = -1;
                if (command != null) {
                    // The hash selects a candidate, and equals confirms it, so a different string
                    // with the same hash keeps tabType -1. For example, "tecpab_tools" becomes 2.
                    switch (command.hashCode()) {
                        case -700931877:
                            if (command.equals("tecpab_tools")) {
                                tabType = 2;
                                break;
                            }
                            break;
                        case 1501052383:
                            if (command.equals("tecpab_home")) {
                                tabType = 1;
                                break;
                            }
                            break;
                        case 1686476440:
                            if (command.equals("tecpab_me")) {
                                tabType = 0;
                            }
                            break;
                    }
                }
                // Type 1 (home), -1 (unknown) and a null command all fall through to
                // CleanHomeFragment.
                switch (tabType) {
                    case 0:
                        fragment = new MeFragment();
                        break;
                    case 2:
                        fragment = new ToolsFragment();
                        break;
                    default:
                        fragment = new CleanHomeFragment();
                        break;
                }
                tabs1.add(fragment);
            }
        }
        ArrayList list = tabs;
        Intrinsics.checkNotNull(list);
        return list;
    }

    public final void loadTabs() {
        ((TabManager) TabManager.INSTANCE.get()).getClass();
        ArrayList tabList = new ArrayList();
        String[] tabIds = TabConstants.TAB_IDS;
        // Reads exactly the first three ids, so TAB_IDS must hold at least three entries or
        // indexing throws.
        for (int i = 0; i < 3; i++) {
            String command = tabIds[i];
            // Throws if an id is null, which stops the string switch below from failing with a
            // NullPointerException.
            Intrinsics.checkNotNullParameter(command, "cmd");
            TabInfo tabInfo = null;
            // An id that matches none of these leaves tabInfo null, and that id is skipped.
            switch (command) {
                case "tecpab_me":
                    tabInfo = new TabInfo();
                    tabInfo.title = "Me";
                    tabInfo.iconRes = R.drawable.secpelect_tab_me;
                    tabInfo.command = command;
                    break;
                case "tecpab_tools":
                    tabInfo = new TabInfo();
                    tabInfo.title = "Tools";
                    tabInfo.iconRes = R.drawable.secpelect_tab_tools;
                    tabInfo.command = command;
                    break;
                case "tecpab_home":
                    tabInfo = new TabInfo();
                    tabInfo.title = "Home";
                    tabInfo.iconRes = R.drawable.secpelect_tab_home;
                    tabInfo.command = command;
                    break;
            }

            if (tabInfo != null) {
                // The index is the position in tabList, so indices stay contiguous when ids are
                // skipped. For example, if the second id is unknown, the third gets index 1.
                tabInfo.index = tabList.size();
                tabList.add(tabInfo);
            }
        }
        tabInfos= tabList;
    }

}
