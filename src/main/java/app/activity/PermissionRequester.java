/*
 * Hosts the tab pager and connects it with the tab bar and the tab fragments. A swipe and a bar
 * tap both end in showTab, which updates the bar and tells every created fragment whether it is
 * the one shown. Storage requests carry a page number, and the current page takes the result when
 * it is a PermissionResultFragment. Pressing back walks six scan flags in a fixed order and offers
 * the first one still unset.
 */
package app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import app.click.ActivityHolder;
import app.click.PageChangeListener;
import app.permission.PermissionResultFragment;
import app.permission.StoragePermissionActivity;
import app.scan.TabsViewModel;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.MainActivityBinding;

import dialogs.BottomExitDialog;
import dialogs.ExitTipsDialog;

import java.util.ArrayList;

import statusbar.StatusBarHelper;

import tabs.TabInfo;

import ui.BaseFragment;

/**
 * The main screen: the Home, Tools and Me tabs of TabsViewModel in a pager, switched by swiping
 * (PageChangeListener) or by the bottom tab bar (ClickDispatcher kind 20). Storage tools ask for
 * access through requestPermission; a grant goes back to the current tab. Back offers the next
 * scan not yet done (ExitTipsDialog), or the exit sheet once every one is done.
 */
public final class PermissionRequester extends StoragePermissionActivity {
    /** Scan types offered on exit, in order, with their title, text and button. */
    public static final int[] EXIT_SCAN_TYPES = {0, 1, 2, 4, 5, 6};
    /**
     * Row i belongs with EXIT_SCAN_TYPES[i] and with the i-th flag checked in onBackPressed. All
     * three must keep the same length and order.
     */
    public static final String[][] EXIT_TEXTS = {
            {"Junk files", "are taking up space on your phone. Clean them before you leave?", "Clean"},
            {"Running apps", "are slowing your phone down. Boost it before you leave?", "Boost"},
            {"Battery", "has not been checked yet. Check it before you leave?", "Check"},
            {"Screenshots", "may be piling up. Review them before you leave?", "Review"},
            {"Empty folders", "may be cluttering your storage. Remove them before you leave?", "Remove"},
            {"Large files", "may be filling your storage. Review them before you leave?", "Review"}};

    public TabsViewModel viewModel;
    public MainActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        StatusBarHelper.setStatusBarMode(this, true);
        viewModel = new ViewModelProvider(this).get(TabsViewModel.class);
        ArrayList tabs = viewModel.getTabs();
        binding.pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabs));
        // Keeping every tab alive keeps their views, so showTab can still reach each fragment
        // after a switch.
        binding.pager.setOffscreenPageLimit(tabs.size());
        binding.pager.addOnPageChangeListener(new PageChangeListener(this));
        binding.tabBar.listener = new ActivityHolder(this);
        binding.tabBar.setTabs(viewModel.tabInfos);
        // The first tab is shown at start, with fromPager false because the pager has not moved.
        showTab(this, (TabInfo) viewModel.tabInfos.get(0), false);
    }

    /**
     * Marks tab as selected in the bar and tells each tab fragment whose view exists whether it is
     * the one shown. fromPager is true when the pager itself moved to the tab.
     */
    public static void showTab(PermissionRequester activity, TabInfo tab, boolean fromPager) {
        activity.binding.tabBar.select(tab.index);
        ArrayList tabs = activity.viewModel.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment fragment = (BaseFragment) tabs.get(i);
            // A fragment without a view yet is skipped and gets no visibility call.
            if (fragment.getView() != null) {
                fragment.onVisibilityChanged(i == tab.index);
            }
        }
    }

    /** A tab's tool needs storage access; the grant is reported back under index. */
    public final void requestPermission(int index) {
        // index is the page to reopen on a grant, as CleanHomeFragment.onPermissionResult does
        // with it.
        requestStoragePermission(index);
    }

    @Override
    public PermissionResultFragment getResultFragment() {
        // Only the page on screen can take the result; a tab of another type gives null.
        Object current = viewModel.getTabs().get(binding.pager.getCurrentItem());
        return current instanceof PermissionResultFragment ? (PermissionResultFragment) current : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionResultFragment current = getResultFragment();
        // The current tab retries every time the screen resumes, including after a return from
        // another screen; a tab with no view is skipped.
        if (current != null && current.getView() != null) {
            current.onRetry();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with the clean and process flags set but not the battery flag, i is 2, so the
        // dialog offers scan type 2 with the Battery texts. Only when all six flags are set does
        // the exit sheet appear.
        boolean[] done = {ScanResultActivity.cleanScanned, ScanResultActivity.processScanned, ScanResultActivity.batteryViewed,
                ScanResultActivity.screenshotScanned, ScanResultActivity.emptyFolderScanned, ScanResultActivity.largeFilesScanned};
        for (int i = 0; i < done.length; i++) {
            if (!done[i]) {
                ExitTipsDialog dialog = new ExitTipsDialog(this);
                dialog.activity = this;
                dialog.iconRes = R.drawable.becpg_exit_tips;
                dialog.scanType = EXIT_SCAN_TYPES[i];
                dialog.title = EXIT_TEXTS[i][0];
                dialog.body = EXIT_TEXTS[i][1];
                dialog.buttonText = EXIT_TEXTS[i][2];
                dialog.show();
                return;
            }
        }
        new BottomExitDialog(this, 0).show();
    }

    /** The pager's pages: the tab fragments of TabsViewModel, in tab order. */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList tabs;

        public TabPagerAdapter(FragmentManager fragmentManager, ArrayList tabs) {
            // With this behavior only the page on screen reaches the resumed state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) tabs.get(position);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }
}
