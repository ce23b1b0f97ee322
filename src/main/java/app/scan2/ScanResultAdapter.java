/*
 * Shows header rows and file rows from one flat list of JunkRow items in a RecyclerView.
 * getItemViewType turns each item's groupType into one of five view types. onCreateViewHolder
 * inflates a layout for that type and stores its child views in holder fields, and
 * onBindViewHolder fills those views from the item. selectionMode and selectionController are read
 * only at bind time, so changing them takes effect only after the affected rows are rebound. File
 * rows are never removed to collapse them; they get zero height. Their icons come from the item,
 * from PackageManager, or from a load requested over the EventBus.
 */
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
import model.JunkRow;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the scan result list. Rows of type 0 to 3 are section headers (cache, APK, temporary
 * files and log files, going by the layouts they inflate). Every other type is a file row. items
 * must hold JunkRow objects, or binding fails with a ClassCastException.
 */
public final class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder. Binding reads
     * CleanerApp.appContext instead.
     */
    public final Context context;
    /**
     * Passed into every ItemClickListener and ClickDispatcher made during binding. It is not
     * null-checked here, so rows bound while it is null carry a null controller.
     */
    public SelectionController selectionController;
    /**
     * Decides whether header rows get click listeners and show their size text. Rows already on
     * screen keep their old state until they are rebound.
     */
    public boolean selectionMode;          // 选择模式
    /**
     * Public and replaceable. RecyclerView learns of a new or changed list only through the notify
     * calls made by whoever changes it.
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
     * Maps JunkRow.groupType to a view type. Values 0 to 3 pass through unchanged, and any other
     * value (negative, 4 or above) becomes 4, the file row. onCreateViewHolder and
     * onBindViewHolder both rely on this mapping.
     */
    @Override
    public final int getItemViewType(int position) {
        if (((JunkRow) this.items.get(position)).groupType == 0) {
            return 0;
        }
        if (((JunkRow) this.items.get(position)).groupType == 1) {
            return 1;
        }
        if (((JunkRow) this.items.get(position)).groupType == 2) {
            return 2;
        }
        if (((JunkRow) this.items.get(position)).groupType == 3) {
            return 3;
        }
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        View view;
        // getItemViewType is evaluated again in each branch test, so one bind reads the item's
        // groupType up to eight times. The holder cast holds because onCreateViewHolder built the
        // holder from the same type.
        if (getItemViewType(position) == 0) {
            CacheViewHolder cacheViewHolder = (CacheViewHolder) baseViewHolder;
            JunkRow cleanBean = (JunkRow) this.items.get(position);
            SelectionController controller = this.selectionController;
            boolean selectionMode = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            // Shows the precomputed sizeText; it is not formatted here. CleanRunnable sets it on
            // the first row before calling notifyItemChanged(0).
            TextView textView = cacheViewHolder.sizeText;
            if (textView != null) {
                textView.setText(cleanBean.sizeText);
            }
            // In this branch groupType is 0, so the test always passes and the arrow always
            // reflects expanded.
            if (cleanBean.groupType <= 3) {
                if (cleanBean.expanded) {
                    ImageView imageView = cacheViewHolder.expandIcon;
                    if (imageView != null) {
                        imageView.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView2 = cacheViewHolder.expandIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean.checked) {
                ImageView imageView3 = cacheViewHolder.selectIcon;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView4 = cacheViewHolder.selectIcon;
                if (imageView4 != null) {
                    imageView4.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView5 = cacheViewHolder.selectIcon;
            View view2 = cacheViewHolder.row;
            // Listeners are cleared outside selection mode because holders are recycled, and a
            // listener from an earlier bind would otherwise stay active. The cache header uses
            // action 2 for the checkbox and action 3 for the row.
            if (selectionMode) {
                if (imageView5 != null) {
                    imageView5.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 2));
                }
                if (view2 != null) {
                    view2.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 3));
                }
            } else {
                if (imageView5 != null) {
                    imageView5.setOnClickListener(null);
                }
                if (view2 != null) {
                    view2.setOnClickListener(null);
                }
            }
            TextView textView2 = cacheViewHolder.sizeText;
            if (selectionMode) {
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
            } else if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            ImageView imageView6 = cacheViewHolder.selectIcon;
            View view3 = cacheViewHolder.permissionRow;
            // From API 31 onward, without usage access the permission row replaces both the size
            // text and the checkbox. With access, the permission row is hidden, the checkbox is
            // shown and the size text keeps the visibility set just above. Below API 31 the
            // permission row is always hidden and the checkbox visibility is left as it was.
            if (Build.VERSION.SDK_INT >= 31) {
                if (CacheUtil.hasUsageAccess()) {
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    if (imageView6 != null) {
                        view = imageView6;
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    if (textView2 != null) {
                        textView2.setVisibility(View.GONE);
                    }
                    if (imageView6 != null) {
                        view = imageView6;
                        view.setVisibility(View.GONE);
                    }
                }
            } else if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            // The permission row's click listener is attached whatever its visibility, and it also
            // receives the controller.
            if (view3 != null) {
                view3.setOnClickListener(new ClickDispatcher(15, controller));
                return;
            }
            return;
        } else if (getItemViewType(position) == 1) {
            ApkViewHolder apkViewHolder = (ApkViewHolder) baseViewHolder;
            JunkRow cleanBean = (JunkRow) this.items.get(position);
            SelectionController controller = this.selectionController;
            boolean selectionMode = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            TextView textView3 = apkViewHolder.sizeText;
            if (textView3 != null) {
                textView3.setText(cleanBean.sizeText);
            }
            if (cleanBean.groupType <= 3) {
                if (cleanBean.expanded) {
                    ImageView imageView7 = apkViewHolder.expandIcon;
                    if (imageView7 != null) {
                        imageView7.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView8 = apkViewHolder.expandIcon;
                    if (imageView8 != null) {
                        imageView8.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean.checked) {
                ImageView imageView9 = apkViewHolder.selectIcon;
                if (imageView9 != null) {
                    imageView9.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView10 = apkViewHolder.selectIcon;
                if (imageView10 != null) {
                    imageView10.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView11 = apkViewHolder.selectIcon;
            View view4 = apkViewHolder.row;
            if (selectionMode) {
                if (imageView11 != null) {
                    imageView11.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 0));
                }
                if (view4 != null) {
                    view4.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 1));
                }
            } else {
                if (imageView11 != null) {
                    imageView11.setOnClickListener(null);
                }
                if (view4 != null) {
                    view4.setOnClickListener(null);
                }
            }
            TextView textView4 = apkViewHolder.sizeText;
            // Outside selection mode the size text is hidden, so a header then shows only its
            // title, arrow and checkbox.
            if (selectionMode) {
                if (textView4 == null) {
                    return;
                }
                textView4.setVisibility(View.VISIBLE);
                return;
            } else if (textView4 == null) {
                return;
            } else {
                textView4.setVisibility(View.GONE);
                return;
            }
        } else if (getItemViewType(position) == 2) {
            TempFilesViewHolder tempFilesViewHolder = (TempFilesViewHolder) baseViewHolder;
            JunkRow cleanBean = (JunkRow) this.items.get(position);
            SelectionController controller = this.selectionController;
            boolean selectionMode = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            TextView textView5 = tempFilesViewHolder.sizeText;
            if (textView5 != null) {
                textView5.setText(cleanBean.sizeText);
            }
            if (cleanBean.groupType <= 3) {
                if (cleanBean.expanded) {
                    ImageView imageView12 = tempFilesViewHolder.expandIcon;
                    if (imageView12 != null) {
                        imageView12.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView13 = tempFilesViewHolder.expandIcon;
                    if (imageView13 != null) {
                        imageView13.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean.checked) {
                ImageView imageView14 = tempFilesViewHolder.selectIcon;
                if (imageView14 != null) {
                    imageView14.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView15 = tempFilesViewHolder.selectIcon;
                if (imageView15 != null) {
                    imageView15.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView16 = tempFilesViewHolder.selectIcon;
            View view5 = tempFilesViewHolder.row;
            if (selectionMode) {
                if (imageView16 != null) {
                    imageView16.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 8));
                }
                if (view5 != null) {
                    view5.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 9));
                }
            } else {
                if (imageView16 != null) {
                    imageView16.setOnClickListener(null);
                }
                if (view5 != null) {
                    view5.setOnClickListener(null);
                }
            }
            TextView textView6 = tempFilesViewHolder.sizeText;
            if (selectionMode) {
                if (textView6 == null) {
                    return;
                }
                textView6.setVisibility(View.VISIBLE);
                return;
            } else if (textView6 == null) {
                return;
            } else {
                textView6.setVisibility(View.GONE);
                return;
            }
        } else if (getItemViewType(position) == 3) {
            LogViewHolder logViewHolder = (LogViewHolder) baseViewHolder;
            JunkRow cleanBean = (JunkRow) this.items.get(position);
            SelectionController controller = this.selectionController;
            boolean selectionMode = this.selectionMode;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            TextView textView7 = logViewHolder.sizeText;
            if (textView7 != null) {
                textView7.setText(cleanBean.sizeText);
            }
            if (cleanBean.groupType <= 3) {
                if (cleanBean.expanded) {
                    ImageView imageView17 = logViewHolder.expandIcon;
                    if (imageView17 != null) {
                        imageView17.setImageResource(R.mipmap.iecpcon_black_arrow_up);
                    }
                } else {
                    ImageView imageView18 = logViewHolder.expandIcon;
                    if (imageView18 != null) {
                        imageView18.setImageResource(R.mipmap.iecpcon_black_arrow_down);
                    }
                }
            }
            if (cleanBean.checked) {
                ImageView imageView19 = logViewHolder.selectIcon;
                if (imageView19 != null) {
                    imageView19.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView20 = logViewHolder.selectIcon;
                if (imageView20 != null) {
                    imageView20.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            ImageView imageView21 = logViewHolder.selectIcon;
            View view6 = logViewHolder.row;
            if (selectionMode) {
                if (imageView21 != null) {
                    imageView21.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 6));
                }
                if (view6 != null) {
                    view6.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 7));
                }
            } else {
                if (imageView21 != null) {
                    imageView21.setOnClickListener(null);
                }
                if (view6 != null) {
                    view6.setOnClickListener(null);
                }
            }
            TextView textView8 = logViewHolder.sizeText;
            if (selectionMode) {
                if (textView8 == null) {
                    return;
                }
                textView8.setVisibility(View.VISIBLE);
                return;
            } else if (textView8 == null) {
                return;
            } else {
                textView8.setVisibility(View.GONE);
                return;
            }
        } else {
            FileViewHolder fileViewHolder = (FileViewHolder) baseViewHolder;
            JunkRow cleanBean = (JunkRow) this.items.get(position);
            // The icon view is tagged with the item it shows, so an APK icon that loads late is
            // applied only while the holder still shows its item.
            if (fileViewHolder.iconView != null) {
                fileViewHolder.iconView.setTag(cleanBean);
            }
            SelectionController controller = this.selectionController;
            Intrinsics.checkNotNullParameter(cleanBean, "bean");
            // First fills the size view with title and the name view with name. For a row that has
            // both a package name and an app label, both views are overwritten further down with
            // the label and the formatted size.
            TextView textView9 = fileViewHolder.sizeText;
            if (textView9 != null) {
                textView9.setText(cleanBean.title);
            }
            TextView textView10 = fileViewHolder.nameText;
            String name = cleanBean.name;
            if (textView10 != null) {
                textView10.setText(name);
            }
            // File rows show their checked state and take clicks whatever selectionMode is.
            if (cleanBean.checked) {
                ImageView imageView22 = fileViewHolder.selectIcon;
                if (imageView22 != null) {
                    imageView22.setImageResource(R.mipmap.iecpcon_scan_selected);
                }
            } else {
                ImageView imageView23 = fileViewHolder.selectIcon;
                if (imageView23 != null) {
                    imageView23.setImageResource(R.mipmap.iecpcon_scan_unselected);
                }
            }
            // For file rows, row is the row root itself (see onCreateViewHolder). A zero height
            // therefore hides a collapsed row completely while it stays in items. An expanded row
            // gets 46dp; at density 2.75 that is 46 * 2.75 + 0.5 = 127 px, where the 0.5 rounds to
            // the nearest pixel.
            View root = fileViewHolder.row;
            if (cleanBean.expanded) {
                if (root != null) {
                    Context context2 = CleanerApp.appContext;
                    Intrinsics.checkNotNull(context2);
                    // 46dp converted to pixels
                    int height = (int) ((46.0f * context2.getResources().getDisplayMetrics().density) + 0.5f);
                    ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    root.setLayoutParams(layoutParam);
                }
            } else if (root != null) {
                ViewGroup.LayoutParams collapsedParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                root.setLayoutParams(collapsedParam);
            }
            // From API 31 onward, a row with groupType 4 and kind 4 gets a ClickHandler instead of
            // the selection listener, and its checkbox is dimmed to 0.6. Other rows use action 4,
            // and rows below API 31 use action 5. Alpha is set back to 1.0 on those paths because
            // a recycled holder may still be dimmed.
            if (Build.VERSION.SDK_INT >= 31) {
                if (cleanBean.groupType == 4 && cleanBean.kind == 4) {
                    ImageView imageView24 = fileViewHolder.selectIcon;
                    if (imageView24 != null) {
                        imageView24.setOnClickListener(new ClickHandler(1));
                    }
                    ImageView imageView25 = fileViewHolder.selectIcon;
                    if (imageView25 != null) {
                        imageView25.setAlpha(0.6f);
                    }
                } else {
                    ImageView imageView26 = fileViewHolder.selectIcon;
                    if (imageView26 != null) {
                        imageView26.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 4));
                    }
                    ImageView imageView27 = fileViewHolder.selectIcon;
                    if (imageView27 != null) {
                        imageView27.setAlpha(1.0f);
                    }
                }
            } else {
                ImageView imageView28 = fileViewHolder.selectIcon;
                if (imageView28 != null) {
                    imageView28.setOnClickListener(new ItemClickListener(controller, cleanBean, position, 5));
                }
                ImageView imageView29 = fileViewHolder.selectIcon;
                if (imageView29 != null) {
                    imageView29.setAlpha(1.0f);
                }
            }
            // packageName, appLabel and name must not be null, since their length or toLowerCase
            // is called directly. A row lacking either the package name or the label is treated as
            // a plain file, not an installed app.
            String pkgName = cleanBean.packageName;
            if (pkgName.length() <= 0 || cleanBean.appLabel.length() <= 0) {
                Locale current = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(current, "getDefault(...)");
                // Lowercasing with the default locale makes the extension check case-insensitive,
                // so "Setup.APK" becomes "setup.apk" and is treated as an APK.
                String substring = name.toLowerCase(current);
                Intrinsics.checkNotNullExpressionValue(substring, "toLowerCase(...)");
                if (substring.endsWith(".apk")) {
                    // An APK whose icon is already stored shows it and returns. The name and title
                    // set above stay as they are.
                    Drawable defaultIcon = cleanBean.icon;
                    if (defaultIcon != null) {
                        ImageView imageView30 = fileViewHolder.iconView;
                        if (imageView30 != null) {
                            imageView30.setImageDrawable(defaultIcon);
                            return;
                        }
                        return;
                    }
                    // An APK file with no icon yet hands loading off through the event bus
                    // together with the holder. Until that completes, the row shows the text icon.
                    if (fileViewHolder.iconView != null) {
                        fileViewHolder.iconView.setImageResource(R.mipmap.iecpcon_text);
                    }
                    EventBus.instance.post("app_icon", new MessageTask(cleanBean, 23, fileViewHolder));
                    return;
                }
                // Any other plain file gets the generic text icon.
                ImageView imageView31 = fileViewHolder.iconView;
                if (imageView31 != null) {
                    imageView31.setImageResource(R.mipmap.iecpcon_text);
                    return;
                }
                return;
            }
            // The icon is looked up once through PackageManager (with GET_META_DATA) and
            // stored back on the item, so later binds skip the lookup. If the package is not
            // found, the text icon is shown and nothing is stored, so the lookup runs again on the
            // next bind.
            Drawable icon = cleanBean.icon;
            // appContext is read only when the icon has to be looked up, and it must be set by
            // then or checkNotNull throws.
            Context context3 = CleanerApp.appContext;
            if (icon != null) {
                ImageView imageView32 = fileViewHolder.iconView;
                if (imageView32 != null) {
                    imageView32.setImageDrawable(icon);
                }
            } else {
                Intrinsics.checkNotNull(context3);
                PackageManager packageManager = context3.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                try {
                    // Only NameNotFoundException is caught; for that case icon stays null and the
                    // fallback below is used.
                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                    icon = applicationInfo.loadIcon(packageManager);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (icon != null) {
                    cleanBean.icon = icon;
                    ImageView imageView33 = fileViewHolder.iconView;
                    if (imageView33 != null) {
                        imageView33.setImageDrawable(icon);
                    }
                } else {
                    ImageView imageView34 = fileViewHolder.iconView;
                    if (imageView34 != null) {
                        imageView34.setImageResource(R.mipmap.iecpcon_text);
                    }
                }
            }
            // Only installed-app rows reach this point, so their name view shows the label and
            // their size view shows size formatted by SizeFormatter.
            TextView textView11 = fileViewHolder.nameText;
            if (textView11 != null) {
                textView11.setText(cleanBean.appLabel);
            }
            TextView textView12 = fileViewHolder.sizeText;
            if (textView12 != null) {
                textView12.setText(SizeFormatter.format(cleanBean.size));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Context context2 = this.context;
        // Types 0 to 3 each inflate their own header layout, and every other type inflates the
        // file row layout, matching the mapping in getItemViewType.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        View itemView = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_file_iecptem, recyclerView, false);
                        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                        FileViewHolder fileViewHolder = new FileViewHolder(itemView);
                        // The root is stored as row so that binding can change the row height.
                        fileViewHolder.row = itemView;
                        // findViewById returns null when a layout has no view with that id, which
                        // is why binding null-checks every holder field.
                        fileViewHolder.nameText = (TextView) itemView.findViewById(R.id.tv_file_name);
                        fileViewHolder.sizeText = (TextView) itemView.findViewById(R.id.tv_total_size);
                        fileViewHolder.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select_state);
                        fileViewHolder.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
                        return fileViewHolder;
                    }
                    View itemView = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_log_files_iecptem, recyclerView, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                    LogViewHolder logViewHolder = new LogViewHolder(itemView);
                    logViewHolder.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand_state);
                    logViewHolder.sizeText = (TextView) itemView.findViewById(R.id.tv_total_size);
                    logViewHolder.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select_state);
                    // Header rows store a title container as row, not the item root, so clicks in
                    // selection mode are caught only on that container.
                    logViewHolder.row = (RelativeLayout) itemView.findViewById(R.id.rl_log_container);
                    return logViewHolder;
                }
                View itemView = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_temp_files_iecptem, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                TempFilesViewHolder tempFilesViewHolder = new TempFilesViewHolder(itemView);
                tempFilesViewHolder.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand_state);
                tempFilesViewHolder.sizeText = (TextView) itemView.findViewById(R.id.tv_total_size);
                tempFilesViewHolder.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select_state);
                tempFilesViewHolder.row = (RelativeLayout) itemView.findViewById(R.id.rl_temp_container);
                return tempFilesViewHolder;
            }
            View itemView = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_apk_files_iecptem, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
            ApkViewHolder apkViewHolder = new ApkViewHolder(itemView);
            apkViewHolder.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand_state);
            apkViewHolder.sizeText = (TextView) itemView.findViewById(R.id.tv_total_size);
            apkViewHolder.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select_state);
            apkViewHolder.row = (RelativeLayout) itemView.findViewById(R.id.rl_apk_title);
            return apkViewHolder;
        }
        View itemView = LayoutInflater.from(context2).inflate(R.layout.lecpayout_scan_result_cache_files_iecptem, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        CacheViewHolder cacheViewHolder = new CacheViewHolder(itemView);
        cacheViewHolder.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand_state);
        cacheViewHolder.sizeText = (TextView) itemView.findViewById(R.id.tv_total_size);
        cacheViewHolder.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select_state);
        cacheViewHolder.row = (RelativeLayout) itemView.findViewById(R.id.rl_cache_title);
        // Only the cache header has a permission row, so the permission handling in binding exists
        // only for type 0.
        cacheViewHolder.permissionRow = (RelativeLayout) itemView.findViewById(R.id.rl_permission);
        return cacheViewHolder;
    }
}
