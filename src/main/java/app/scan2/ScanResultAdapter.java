package app.scan2;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.core.CleanerApp;
import app.events.MessageTask;
import app.ui2.ClickDispatcher;

import events.EventBus;

import cleaner.photo.battery.filemanager.easy.R;

import format.SizeFormatter;

import kotlin.jvm.internal.Intrinsics;
import model.CacheItem2;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the scan result list. Rows of type 0 to 3 are section headers (cache, APK, temporary
 * files and log files, going by the layouts they inflate). Every other type is a file row. items
 * must hold CacheItem2 objects, or binding fails with a ClassCastException.
 */
public final class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Receives the action codes from header and row clicks. It is read at bind time, so assign it
     * before the list is bound.
     */
    public SelectionController clickListener;
    public boolean selectionMode;          // 选择模式
    /**
     * Rows in display order. Replacing or changing this list needs a matching notify call on the
     * adapter.
     */
    public List items;

    public ScanResultAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps CacheItem2.groupType to a view type. Values 0 to 3 pass through unchanged, and any other
     * value (negative, 4 or above) becomes 4, the file row. onCreateViewHolder and
     * onBindViewHolder both rely on this mapping.
     */
    @Override
    public final int getItemViewType(int i) {
        if (((CacheItem2) this.items.get(i)).groupType == 0) {
            return 0;
        }
        if (((CacheItem2) this.items.get(i)).groupType == 1) {
            return 1;
        }
        if (((CacheItem2) this.items.get(i)).groupType == 2) {
            return 2;
        }
        if (((CacheItem2) this.items.get(i)).groupType == 3) {
            return 3;
        }
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        View view;
        if (getItemViewType(i) == 0) {
            CacheViewHolder cacheViewHolder = (CacheViewHolder) baseViewHolder;
            CacheItem2 cleanBean = (CacheItem2) this.items.get(i);
            SelectionController pagerStateListener = this.clickListener;
            boolean z = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            TextView textView = cacheViewHolder.v;
            if (textView != null) {
                textView.setText(cleanBean.sizeText);
            }
            if (cleanBean.groupType <= 3) {
                if (cleanBean.expanded) {
                    ImageView imageView = cacheViewHolder.u;
                    if (imageView != null) {
                        imageView.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView2 = cacheViewHolder.u;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean.checked) {
                ImageView imageView3 = cacheViewHolder.w;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView4 = cacheViewHolder.w;
                if (imageView4 != null) {
                    imageView4.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView5 = cacheViewHolder.w;
            View view2 = cacheViewHolder.x;
            // Holders are recycled, so listeners are set or cleared on every bind. Without the
            // clearing branch, a recycled header would keep a listener from an earlier bind in
            // selection mode.
            if (z) {
                if (imageView5 != null) {
                    imageView5.setOnClickListener(new ItemClickListener(pagerStateListener, cleanBean, i, 2));
                }
                if (view2 != null) {
                    view2.setOnClickListener(new ItemClickListener(pagerStateListener, cleanBean, i, 3));
                }
            } else {
                if (imageView5 != null) {
                    imageView5.setOnClickListener(null);
                }
                if (view2 != null) {
                    view2.setOnClickListener(null);
                }
            }
            TextView textView2 = cacheViewHolder.v;
            if (z) {
                if (textView2 != null) {
                    textView2.setVisibility(0);
                }
            } else if (textView2 != null) {
                textView2.setVisibility(8);
            }
            ImageView imageView6 = cacheViewHolder.w;
            View view3 = cacheViewHolder.y;
            // On API 31 and later the cache header depends on usage access. Without it, the
            // permission row shows and both the size text and the selection icon are hidden,
            // overriding the visibility set just above. This block must stay after the
            // selection-mode visibility, or that setting would win. Below API 31 the permission
            // row is always hidden.
            if (Build.VERSION.SDK_INT >= 31) {
                if (CacheUtil.hasUsageAccess()) {
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    if (imageView6 != null) {
                        view = imageView6;
                        view.setVisibility(0);
                    }
                } else {
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    if (textView2 != null) {
                        textView2.setVisibility(8);
                    }
                    if (imageView6 != null) {
                        view = imageView6;
                        view.setVisibility(8);
                    }
                }
            } else if (view3 != null) {
                view3.setVisibility(8);
            }
            // The permission row's click is wired with code 15 in every mode, even while the row
            // is hidden.
            if (view3 != null) {
                view3.setOnClickListener(new ClickDispatcher(15, pagerStateListener));
                return;
            }
            return;
        } else if (getItemViewType(i) == 1) {
            ApkViewHolder viewHolderVar = (ApkViewHolder) baseViewHolder;
            CacheItem2 cleanBean2 = (CacheItem2) this.items.get(i);
            SelectionController pagerStateListener2 = this.clickListener;
            boolean z2 = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean2, "bean");
            TextView textView3 = viewHolderVar.v;
            if (textView3 != null) {
                textView3.setText(cleanBean2.sizeText);
            }
            if (cleanBean2.groupType <= 3) {
                if (cleanBean2.expanded) {
                    ImageView imageView7 = viewHolderVar.u;
                    if (imageView7 != null) {
                        imageView7.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView8 = viewHolderVar.u;
                    if (imageView8 != null) {
                        imageView8.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean2.checked) {
                ImageView imageView9 = viewHolderVar.w;
                if (imageView9 != null) {
                    imageView9.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView10 = viewHolderVar.w;
                if (imageView10 != null) {
                    imageView10.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView11 = viewHolderVar.w;
            View view4 = viewHolderVar.x;
            if (z2) {
                if (imageView11 != null) {
                    imageView11.setOnClickListener(new ItemClickListener(pagerStateListener2, cleanBean2, i, 0));
                }
                if (view4 != null) {
                    view4.setOnClickListener(new ItemClickListener(pagerStateListener2, cleanBean2, i, 1));
                }
            } else {
                if (imageView11 != null) {
                    imageView11.setOnClickListener(null);
                }
                if (view4 != null) {
                    view4.setOnClickListener(null);
                }
            }
            TextView textView4 = viewHolderVar.v;
            if (z2) {
                if (textView4 == null) {
                    return;
                }
                textView4.setVisibility(0);
                return;
            } else if (textView4 == null) {
                return;
            } else {
                textView4.setVisibility(8);
                return;
            }
        } else if (getItemViewType(i) == 2) {
            TempFilesViewHolder viewHolderVar2 = (TempFilesViewHolder) baseViewHolder;
            CacheItem2 cleanBean3 = (CacheItem2) this.items.get(i);
            SelectionController pagerStateListener3 = this.clickListener;
            boolean z3 = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean3, "bean");
            TextView textView5 = viewHolderVar2.v;
            if (textView5 != null) {
                textView5.setText(cleanBean3.sizeText);
            }
            if (cleanBean3.groupType <= 3) {
                if (cleanBean3.expanded) {
                    ImageView imageView12 = viewHolderVar2.u;
                    if (imageView12 != null) {
                        imageView12.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView13 = viewHolderVar2.u;
                    if (imageView13 != null) {
                        imageView13.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean3.checked) {
                ImageView imageView14 = viewHolderVar2.w;
                if (imageView14 != null) {
                    imageView14.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView15 = viewHolderVar2.w;
                if (imageView15 != null) {
                    imageView15.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView16 = viewHolderVar2.w;
            View view5 = viewHolderVar2.x;
            if (z3) {
                if (imageView16 != null) {
                    imageView16.setOnClickListener(new ItemClickListener(pagerStateListener3, cleanBean3, i, 8));
                }
                if (view5 != null) {
                    view5.setOnClickListener(new ItemClickListener(pagerStateListener3, cleanBean3, i, 9));
                }
            } else {
                if (imageView16 != null) {
                    imageView16.setOnClickListener(null);
                }
                if (view5 != null) {
                    view5.setOnClickListener(null);
                }
            }
            TextView textView6 = viewHolderVar2.v;
            if (z3) {
                if (textView6 == null) {
                    return;
                }
                textView6.setVisibility(0);
                return;
            } else if (textView6 == null) {
                return;
            } else {
                textView6.setVisibility(8);
                return;
            }
        } else if (getItemViewType(i) == 3) {
            LogViewHolder logViewHolder = (LogViewHolder) baseViewHolder;
            CacheItem2 cleanBean4 = (CacheItem2) this.items.get(i);
            SelectionController pagerStateListener4 = this.clickListener;
            boolean z4 = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean4, "bean");
            TextView textView7 = logViewHolder.v;
            if (textView7 != null) {
                textView7.setText(cleanBean4.sizeText);
            }
            if (cleanBean4.groupType <= 3) {
                if (cleanBean4.expanded) {
                    ImageView imageView17 = logViewHolder.u;
                    if (imageView17 != null) {
                        imageView17.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView18 = logViewHolder.u;
                    if (imageView18 != null) {
                        imageView18.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean4.checked) {
                ImageView imageView19 = logViewHolder.w;
                if (imageView19 != null) {
                    imageView19.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView20 = logViewHolder.w;
                if (imageView20 != null) {
                    imageView20.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView21 = logViewHolder.w;
            View view6 = logViewHolder.x;
            if (z4) {
                if (imageView21 != null) {
                    imageView21.setOnClickListener(new ItemClickListener(pagerStateListener4, cleanBean4, i, 6));
                }
                if (view6 != null) {
                    view6.setOnClickListener(new ItemClickListener(pagerStateListener4, cleanBean4, i, 7));
                }
            } else {
                if (imageView21 != null) {
                    imageView21.setOnClickListener(null);
                }
                if (view6 != null) {
                    view6.setOnClickListener(null);
                }
            }
            TextView textView8 = logViewHolder.v;
            if (z4) {
                if (textView8 == null) {
                    return;
                }
                textView8.setVisibility(0);
                return;
            } else if (textView8 == null) {
                return;
            } else {
                textView8.setVisibility(8);
                return;
            }
        } else {
            // File rows are first filled from title and name. For rows that resolve to a package,
            // both texts are overwritten further down with the app label and the formatted size.
            FileViewHolder fileViewHolder = (FileViewHolder) baseViewHolder;
            CacheItem2 cleanBean5 = (CacheItem2) this.items.get(i);
            // The icon view is tagged with the item it shows, so an APK icon that loads late is
            // applied only while the holder still shows its item.
            if (fileViewHolder.y != null) {
                fileViewHolder.y.setTag(cleanBean5);
            }
            SelectionController pagerStateListener5 = this.clickListener;
            Intrinsics.checkNotNullParameter(cleanBean5, "bean");
            TextView textView9 = fileViewHolder.u;
            if (textView9 != null) {
                textView9.setText(cleanBean5.title);
            }
            TextView textView10 = fileViewHolder.v;
            String name = cleanBean5.name;
            if (textView10 != null) {
                textView10.setText(name);
            }
            if (cleanBean5.checked) {
                ImageView imageView22 = fileViewHolder.w;
                if (imageView22 != null) {
                    imageView22.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView23 = fileViewHolder.w;
                if (imageView23 != null) {
                    imageView23.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            // For file rows x is the row root itself (see onCreateViewHolder). A zero height
            // therefore hides a collapsed row completely while it stays in items. An expanded row
            // gets 46dp; at density 2.75 that is 46 * 2.75 + 0.5 = 127 px, where the 0.5 rounds to
            // the nearest pixel.
            View root = fileViewHolder.x;
            if (cleanBean5.expanded) {
                if (root != null) {
                    Context context2 = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context2);
                    // 46dp converted to pixels
                    int height = (int) ((46.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
                    ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(-1, height);
                    root.setLayoutParams(layoutParam);
                }
            } else if (root != null) {
                ViewGroup.LayoutParams collapsedParam = new ViewGroup.LayoutParams(-1, 0);
                root.setLayoutParams(collapsedParam);
            }
            // On API 31 and later, a row with type 4 and kind 4 is dimmed to 0.6 alpha. Its
            // selection icon routes to ClickHandler(1) instead of ItemClickListener. The other
            // branches reset alpha to 1.0 because holders are reused.
            if (Build.VERSION.SDK_INT >= 31) {
                if (cleanBean5.groupType == 4 && cleanBean5.kind == 4) {
                    ImageView imageView24 = fileViewHolder.w;
                    if (imageView24 != null) {
                        imageView24.setOnClickListener(new ClickHandler(1));
                    }
                    ImageView imageView25 = fileViewHolder.w;
                    if (imageView25 != null) {
                        imageView25.setAlpha(0.6f);
                    }
                } else {
                    ImageView imageView26 = fileViewHolder.w;
                    if (imageView26 != null) {
                        imageView26.setOnClickListener(new ItemClickListener(pagerStateListener5, cleanBean5, i, 4));
                    }
                    ImageView imageView27 = fileViewHolder.w;
                    if (imageView27 != null) {
                        imageView27.setAlpha(1.0f);
                    }
                }
            } else {
                ImageView imageView28 = fileViewHolder.w;
                if (imageView28 != null) {
                    imageView28.setOnClickListener(new ItemClickListener(pagerStateListener5, cleanBean5, i, 5));
                }
                ImageView imageView29 = fileViewHolder.w;
                if (imageView29 != null) {
                    imageView29.setAlpha(1.0f);
                }
            }
            String pkgName = cleanBean5.packageName;
            // A row lacking either a package name or an app label is shown as a plain file.
            // packageName must be non-null here. Every path in this block returns, so the title
            // and name set above stay on screen.
            if (pkgName.length() <= 0 || cleanBean5.appLabel.length() <= 0) {
                Locale current = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(current, "getDefault(...)");
                // Lowercasing first lets ".APK" and other mixed-case endings match as well.
                String substring = name.toLowerCase(current);
                Intrinsics.checkNotNullExpressionValue(substring, "toLowerCase(...)");
                if (substring.endsWith(".apk")) {
                    Drawable defaultIcon = cleanBean5.icon;
                    if (defaultIcon != null) {
                        ImageView imageView30 = fileViewHolder.y;
                        if (imageView30 != null) {
                            imageView30.setImageDrawable(defaultIcon);
                            return;
                        }
                        return;
                    }
                    // An APK file with no icon yet hands loading off through the event bus
                    // together with the holder. Until that completes, the row shows the text icon.
                    if (fileViewHolder.y != null) {
                        fileViewHolder.y.setImageResource(R.mipmap.iecpcon_text);
                    }
                    EventBus.instance.post("app_icon", new MessageTask(cleanBean5, 23, fileViewHolder));
                    return;
                }
                // Files that are not APKs get the generic text icon.
                ImageView imageView31 = fileViewHolder.y;
                if (imageView31 != null) {
                    imageView31.setImageResource(R.mipmap.iecpcon_text);
                    return;
                }
                return;
            }
            // The icon is looked up once through PackageManager (flag 128 is GET_META_DATA) and
            // stored back on the item, so later binds skip the lookup. If the package is not
            // found, the text icon is shown and nothing is stored, so the lookup runs again on the
            // next bind.
            Drawable icon = cleanBean5.icon;
            Context context3 = CleanerApp.appContext;
            if (icon != null) {
                ImageView imageView32 = fileViewHolder.y;
                if (imageView32 != null) {
                    imageView32.setImageDrawable(icon);
                }
            } else {
                Intrinsics.checkNotNull(context3);
                PackageManager packageManager = context3.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                try {
                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 128);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                    icon = applicationInfo.loadIcon(packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (icon != null) {
                    cleanBean5.icon = icon;
                    ImageView imageView33 = fileViewHolder.y;
                    if (imageView33 != null) {
                        imageView33.setImageDrawable(icon);
                    }
                } else {
                    ImageView imageView34 = fileViewHolder.y;
                    if (imageView34 != null) {
                        imageView34.setImageResource(R.mipmap.iecpcon_text);
                    }
                }
            }
            // Replaces the name set earlier with the app label, and the title with the formatted
            // byte size.
            TextView textView11 = fileViewHolder.v;
            if (textView11 != null) {
                textView11.setText(cleanBean5.appLabel);
            }
            TextView textView12 = fileViewHolder.u;
            if (textView12 != null) {
                textView12.setText(SizeFormatter.format(cleanBean5.size));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Context context2 = this.context;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        View inflate = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_file_iecptem, recyclerView, false);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                        FileViewHolder fileViewHolder = new FileViewHolder(inflate);
                        // The root is stored as x so that binding can change the row height.
                        fileViewHolder.x = inflate;
                        fileViewHolder.v = (TextView) inflate.findViewById(R.id.tv_file_name);
                        fileViewHolder.u = (TextView) inflate.findViewById(R.id.tv_total_size);
                        fileViewHolder.w = (ImageView) inflate.findViewById(R.id.iv_select_state);
                        fileViewHolder.y = (ImageView) inflate.findViewById(R.id.iv_icon);
                        return fileViewHolder;
                    }
                    View inflate2 = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_log_files_iecptem, recyclerView, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                    LogViewHolder logViewHolder = new LogViewHolder(inflate2);
                    logViewHolder.u = (ImageView) inflate2.findViewById(R.id.iv_expand_state);
                    logViewHolder.v = (TextView) inflate2.findViewById(R.id.tv_total_size);
                    logViewHolder.w = (ImageView) inflate2.findViewById(R.id.iv_select_state);
                    logViewHolder.x = (RelativeLayout) inflate2.findViewById(R.id.rl_log_container);
                    return logViewHolder;
                }
                View inflate3 = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_temp_files_iecptem, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                TempFilesViewHolder tempFilesViewHolder = new TempFilesViewHolder(inflate3);
                tempFilesViewHolder.u = (ImageView) inflate3.findViewById(R.id.iv_expand_state);
                tempFilesViewHolder.v = (TextView) inflate3.findViewById(R.id.tv_total_size);
                tempFilesViewHolder.w = (ImageView) inflate3.findViewById(R.id.iv_select_state);
                tempFilesViewHolder.x = (RelativeLayout) inflate3.findViewById(R.id.rl_temp_container);
                return tempFilesViewHolder;
            }
            View inflate4 = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_apk_files_iecptem, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(...)");
            ApkViewHolder apkViewHolder = new ApkViewHolder(inflate4);
            apkViewHolder.u = (ImageView) inflate4.findViewById(R.id.iv_expand_state);
            apkViewHolder.v = (TextView) inflate4.findViewById(R.id.tv_total_size);
            apkViewHolder.w = (ImageView) inflate4.findViewById(R.id.iv_select_state);
            apkViewHolder.x = (RelativeLayout) inflate4.findViewById(R.id.rl_apk_title);
            return apkViewHolder;
        }
        View inflate5 = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_cache_files_iecptem, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate5, "inflate(...)");
        CacheViewHolder cacheViewHolder = new CacheViewHolder(inflate5);
        cacheViewHolder.u = (ImageView) inflate5.findViewById(R.id.iv_expand_state);
        cacheViewHolder.v = (TextView) inflate5.findViewById(R.id.tv_total_size);
        cacheViewHolder.w = (ImageView) inflate5.findViewById(R.id.iv_select_state);
        cacheViewHolder.x = (RelativeLayout) inflate5.findViewById(R.id.rl_cache_title);
        cacheViewHolder.y = (RelativeLayout) inflate5.findViewById(R.id.rl_permission);
        return cacheViewHolder;
    }
}
