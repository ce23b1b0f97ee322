/*
 * Feeds a RecyclerView of scan results that mixes detected app entries with ad slots. Each item is
 * an AppInfo, and the sentinel package name "ad" decides its view type. onCreateViewHolder
 * inflates the matching layout and caches its child views in a holder, then onBindViewHolder fills
 * the row from the entry. App rows get a title, a path or package name, an icon, a virus name and
 * an action label, and their action button reports clicks through the shared listener with the
 * item and its position. Ad rows request a native ad only while none is showing.
 */
package app.scan.cloud;


import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdBinder;
import app.core.CleanerApp;

import ads.cache.AdCacheManager;

import kotlin.jvm.internal.Intrinsics;
import template.AdView;

import cleaner.photo.battery.filemanager.easy.R;

import com.lorlebex.sdk.data.AppInfo;



import ui.list.ItemClickListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final HashMap iconMap;
    /**
     * Starts as a copy-on-write list, so it can be changed while rows are being bound. Because the
     * field is public and non-final, callers may replace it, and after any change they must call
     * the usual RecyclerView notify methods.
     */
    public List items;
    /**
     * Not set by the constructor, so it stays null until assigned. It is handed as-is to each app
     * row's click listener.
     */
    public ActivityHolder listener;

    public AppListAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.activity = activity;
        this.items = new CopyOnWriteArrayList();
        this.iconMap = new HashMap();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Entries whose package name is "ad" are shown as ad rows (type 2), all others as app rows (type 1)
    @Override
    public final int getItemViewType(int position) {
        return Intrinsics.areEqual(((AppInfo) this.items.get(position)).getPackageName(), "ad") ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Only type 1 is treated as an app row, and every other type falls through to the ad
        // branch. This matches onCreateViewHolder, which creates an ad holder for any type other
        // than 1.
        if (getItemViewType(position) == 1) {
            AppItemViewHolder appItemViewHolder = (AppItemViewHolder) baseViewHolder;
            AppInfo appInfo = (AppInfo) this.items.get(position);
            ActivityHolder activityHolder = this.listener;
            HashMap hashMap = this.iconMap;
            Intrinsics.checkNotNullParameter(appInfo, "info");
            Intrinsics.checkNotNullParameter(hashMap, "iconMap");
            String packageName3 = appInfo.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName3, "getPackageName(...)");
            // Three cases follow: an installed app with a package name, an app with a package name
            // that is not installed, and an entry with an empty package name, whose row text comes
            // from its APK path.
            int length = packageName3.length();
            // Any cached view can be null if the inflated layout lacks that id, which is why each
            // write below is guarded.
            ImageView iconView = appItemViewHolder.iconView;
            TextView descView = appItemViewHolder.descView;
            TextView nameView = appItemViewHolder.nameView;
            boolean hasApkPath = true;
            if (length > 0) {
                if (appInfo.getInstalled()) {
                    if (nameView != null) {
                        nameView.setText(appInfo.getAppName());
                    }
                    if (descView != null) {
                        descView.setText(appInfo.getPackageName());
                    }
                    // Icons for installed apps come from the system package manager through the
                    // application context. A package that is no longer present throws
                    // NameNotFoundException, and the row falls back to the generic icon.
                    Context context = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context);
                    String packageName4 = appInfo.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName4, "getPackageName(...)");
                    Drawable drawable;
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                        PackageItemInfo applicationInfo = packageManager.getApplicationInfo(packageName4, PackageManager.GET_META_DATA);
                        Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                        drawable = applicationInfo.loadIcon(packageManager);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        drawable = null;
                    }
                    if (drawable != null) {
                        if (iconView != null) {
                            iconView.setImageDrawable(drawable);
                        }
                    } else if (iconView != null) {
                        iconView.setImageResource(R.mipmap.iecpcon_virus_file);
                    }
                } else {
                    // For an entry that is not installed, a non-empty APK path gives the file name
                    // as title and the absolute path as description; for example, a path ending in
                    // game.apk shows game.apk. Otherwise the app name and package name are shown.
                    String apkPath2 = appInfo.getApkPath();
                    Intrinsics.checkNotNullExpressionValue(apkPath2, "getApkPath(...)");
                    if (apkPath2.length() > 0) {
                        File file = new File(appInfo.getApkPath());
                        if (nameView != null) {
                            nameView.setText(file.getName());
                        }
                        if (descView != null) {
                            descView.setText(file.getAbsolutePath());
                        }
                    } else {
                        if (nameView != null) {
                            nameView.setText(appInfo.getAppName());
                        }
                        if (descView != null) {
                            descView.setText(appInfo.getPackageName());
                        }
                    }
                    // Entries that are not installed always get the generic icon, because there is
                    // no installed package to load one from.
                    if (iconView != null) {
                        iconView.setImageResource(R.mipmap.iecpcon_virus_file);
                    }
                }
            } else {
                String apkPath3 = appInfo.getApkPath();
                Intrinsics.checkNotNullExpressionValue(apkPath3, "getApkPath(...)");
                // With an empty package name, the row text comes from the APK file, in the same
                // way as for an entry that is not installed.
                if (apkPath3.length() > 0) {
                    String apkPath4 = appInfo.getApkPath();
                    Intrinsics.checkNotNullExpressionValue(apkPath4, "getApkPath(...)");
                    if (apkPath4.length() <= 0) {
                        hasApkPath = false;
                    }
                    if (hasApkPath) {
                        File file2 = new File(appInfo.getApkPath());
                        if (nameView != null) {
                            nameView.setText(file2.getName());
                        }
                        if (descView != null) {
                            descView.setText(file2.getAbsolutePath());
                        }
                    } else {
                        if (nameView != null) {
                            nameView.setText(appInfo.getAppName());
                        }
                        if (descView != null) {
                            descView.setText(appInfo.getPackageName());
                        }
                    }
                    if (iconView != null) {
                        iconView.setImageResource(R.mipmap.iecpcon_virus_file);
                    }
                }
            }
            TextView virusNameView = appItemViewHolder.virusNameView;
            if (virusNameView != null) {
                virusNameView.setText(appInfo.getVirusName());
            }
            // The action label follows the install state: installed apps are offered Uninstall,
            // and files left on disk are offered delete.
            TextView deleteView = appItemViewHolder.deleteView;
            if (appInfo.getInstalled()) {
                if (deleteView != null) {
                    deleteView.setText("Uninstall");
                }
            } else if (deleteView != null) {
                deleteView.setText("delete");
            }
            if (deleteView != null) {
                // A new listener is built on every bind. It carries the item and position of the
                // current binding, not those of an earlier item this recycled view showed.
                deleteView.setOnClickListener(new ItemClickListener(activityHolder, appInfo, position, 7));
                return;
            }
            return;
        }
        AdViewHolder adViewHolder = (AdViewHolder) baseViewHolder;
        Activity context2 = this.activity;
        Intrinsics.checkNotNullParameter(context2, "context");
        View view = adViewHolder.adView;
        // A native ad is requested only if the ad view is missing or not visible. A row that
        // already shows an ad keeps it when rebound instead of requesting another.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            AdCacheManager.loadNative(context2, new NativeAdBinder(17, adViewHolder), false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = this.activity;
        // Type 1 gets the app row layout, with its five child views looked up once here, and any
        // other type gets the ad layout. Inflating with attachToRoot false leaves attaching the
        // view to RecyclerView.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.lecpayout_virus_result_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            AppItemViewHolder appItemViewHolder = new AppItemViewHolder(inflate);
            appItemViewHolder.nameView = (TextView) inflate.findViewById(R.id.tv_name);
            appItemViewHolder.descView = (TextView) inflate.findViewById(R.id.tv_desc);
            appItemViewHolder.virusNameView = (TextView) inflate.findViewById(R.id.tv_virus_name);
            appItemViewHolder.deleteView = (TextView) inflate.findViewById(R.id.tv_delete);
            appItemViewHolder.iconView = (ImageView) inflate.findViewById(R.id.iv_icon);
            return appItemViewHolder;
        }
        View inflate2 = LayoutInflater.from(context).inflate(R.layout.lecpayout_virus_item_ad, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        AdViewHolder adViewHolder = new AdViewHolder(inflate2);
        adViewHolder.adView = (AdView) inflate2.findViewById(R.id.small_ad);
        return adViewHolder;
    }
}
