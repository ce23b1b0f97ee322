/*
 * Holds final references to the uninstaller screen's views and does no lookup itself. Whoever
 * finds the views decides which one lands in each field. The empty state is reached through a
 * nested binding instead of a plain view.
 */
package common;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sizeview.StatusBarView;

import template.AdView;

/**
 * View binding of the uninstaller screen (aecpctivity_uecpninstall_lecpayout).
 */
public final class InstalledAppsBinding {
    public final LinearLayout root;
    public final ImageView btnSearch;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final ImageView ivSort;
    /**
     * A nested binding for the included empty layout, so its views are reached as emptyView.root
     * or emptyView.emptyLayout.
     */
    public final UninstallEmptyBinding emptyView;
    public final LinearLayout llTop;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvList;
    /** small_ad */
    public final AdView nativeAdView;
    public final StatusBarView statusBar;

    /**
     * Stores every argument as given, with no null checks. Four ImageView parameters sit together
     * (btnSearch, ivBack, ivSearch, ivSort), so passing two of them in the wrong order still
     * compiles and only shows up at runtime as the wrong click target.
     */
    public InstalledAppsBinding(LinearLayout root, ImageView btnSearch, EditText etSearch, ImageView ivBack, ImageView ivSearch, ImageView ivSort, UninstallEmptyBinding emptyView, LinearLayout llTop, RelativeLayout rlTitle, RecyclerView rvList, AdView nativeAdView, StatusBarView statusBar) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.emptyView = emptyView;
        this.llTop = llTop;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.nativeAdView = nativeAdView;
        this.statusBar = statusBar;
    }
}
