/*
 * Pager callback that reacts only to page selection. It gets the activity's TabsViewModel, loads
 * its tab list on first use, and passes the TabInfo at the selected position to
 * PermissionRequester.showTab with true. Scroll and scroll-state events are ignored.
 */
package app.click;

import app.activity.PermissionRequester;
import app.scan.TabsViewModel;

import kotlin.jvm.internal.Intrinsics;
import tabs.TabInfo;

import pager.PageChangeCallback;

import java.util.ArrayList;


public final class PageChangeListener implements PageChangeCallback {
    public final PermissionRequester activity;

    public PageChangeListener(PermissionRequester permissionRequester) {
        this.activity = permissionRequester;
    }

    @Override // pager.PageChangeCallback
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // pager.PageChangeCallback
    public final void onPageScrolled(int position, float positionOffset) {
    }

    @Override // pager.PageChangeCallback
    public final void onPageSelected(int position) {
        PermissionRequester permissionRequester = this.activity;
        TabsViewModel tabsViewModel = permissionRequester.viewModel;
        // An unset view model throws under the name vm before any tab work is done.
        if (tabsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // Tabs load lazily on the first selection. position must be a valid index into tabInfos, or
        // get throws IndexOutOfBoundsException.
        if (tabsViewModel.tabInfos == null) {
            tabsViewModel.loadTabs();
        }
        ArrayList tabInfos = tabsViewModel.tabInfos;
        // This throws if loadTabs still left tabInfos null.
        Intrinsics.checkNotNull(tabInfos);
        PermissionRequester.showTab(permissionRequester, (TabInfo) tabInfos.get(position), true);
    }
}
