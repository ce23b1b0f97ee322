/*
 * Hosts the photo compression list screen: a pager with two tabs, titled for all photos and
 * compressed ones, and two image views that each get a SortPopupClickListener. The screen also
 * requests a pop-up ad and a native ad. onCreate inflates CompressionPlayerBinding, fetches a
 * ResultViewModel scoped to this activity, sets a SortPagerAdapter on the pager and binds the tab
 * strip to that pager.
 */
package app.compression;


import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.NativeAdBinder;
import app.media4.ResultViewModel;
import app.permission.StoragePermissionActivity;
import app.sort.SortPagerAdapter;
import app.sort.SortPopupClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import statusbar.StatusBarHelper;
import app.tabs.TabConfig;
import app.tabs.TabLayoutBinder;

import databinding.CompressionPlayerBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ads.cache.AdCacheManager;

public final class PhotoCompressionActivity extends StoragePermissionActivity {
    public static final int DEFAULT_INDEX = 0;
    public CompressionPlayerBinding binding;
    public PopupWindow popupWindow;
    public TextView firstTab;
    public TextView secondTab;
    public ResultViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        CompressionPlayerBinding inflatedBinding = CompressionPlayerBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        LinearLayout root = (LinearLayout) inflatedBinding.a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        // Fetched through ViewModelProvider, so the same instance outlives configuration changes
        // of this activity.
        this.viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        // The surrounding spaces are part of the shown tab titles; the first entry belongs to the
        // first tab.
        List tabTitles = CollectionsKt.listOf("  All photos  ", "  Compressed  ");
        CompressionPlayerBinding firstButtonBinding = this.binding;
        if (firstButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) firstButtonBinding.b).setOnClickListener(new SortPopupClickListener(this, 0));
        CompressionPlayerBinding secondButtonBinding = this.binding;
        if (secondButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) secondButtonBinding.c).setOnClickListener(new SortPopupClickListener(this, 1));
        CompressionPlayerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) pagerBinding.i).setAdapter(new SortPagerAdapter(this));
        CompressionPlayerBinding tabsBinding = this.binding;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pager already has its adapter when the binder is built from it and attached.
        // TabConfig carries 1 here, while the video list passes 2, along with the titles.
        new TabLayoutBinder((TabLayout) tabsBinding.g, (ViewPager2) tabsBinding.i, new TabConfig(1, tabTitles)).attach();
        // Ads are requested last, after the content view, listeners and tabs are set up.
        AdCacheManager.showPopAd(this, null, false, true);
        AdCacheManager.loadNative(this, new NativeAdBinder(14, this), true);
    }

}
