/*
 * RecyclerView adapter that lists installed apps, one row each, showing icon, name, formatted
 * size, last-update date and a stop button. The context field must be set before rows are created
 * or bound, because the inflater and package manager are obtained from it lazily on first use and
 * then reused. onCreateViewHolder inflates a row and builds its binding. onBindViewHolder fills
 * that binding from the InstalledAppInfo at the given position and wires the stop button to an
 * ItemClickListener that carries the adapter, the item and the position.
 */
package app.manager.list;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickCallback;
import app.recycler.ItemAdapter;
import app.recycler.ItemHolder;

import kotlin.jvm.internal.Intrinsics;
import model.InstalledAppInfo;


import cleaner.photo.battery.filemanager.easy.R;

import format.SizeFormatter;

import layouts.UninstallRowBinding;

import ui.list.ItemClickListener;

import viewutil.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class AppListAdapter extends ItemAdapter {

    // Variable for clicking the item
    public ClickCallback listener;

    // Variable to store the context of the adapter
    public Context context;

    // Variable for the layout inflater
    public LayoutInflater inflater;

    // Variable for the package manager
    public PackageManager packageManager;

    // Variable for the list of apps
    public ArrayList<Object> items;

    @Override
    public final int getItemCount() {
        // The count comes straight from the items list, so items must be non-null before the list
        // is laid out.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, final int position) {
        AppListViewHolder appListViewHolder = (AppListViewHolder) viewHolder;
        // Every element of items must be an InstalledAppInfo, or this cast fails.
        InstalledAppInfo appInfo = (InstalledAppInfo) items.get(position);
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        ApplicationInfo applicationInfo = appInfo.applicationInfo;
        UninstallRowBinding scanBinding = appListViewHolder.binding;
        // Without an ApplicationInfo the icon view is left untouched.
        if (applicationInfo != null) {
            ((ImageView) scanBinding.icon).setImageDrawable(packageManager != null ? packageManager.getApplicationIcon(applicationInfo) : null);
        }
        ((TextView) scanBinding.name).setText(appInfo.name);
        ((TextView) scanBinding.size).setText(SizeFormatter.format(appInfo.size));
        String formattedDate;
        try {
            // Formats lastUpdateTime, in milliseconds, as a two-digit month, a space, a two-digit
            // day, a comma and a four-digit year in the default locale; any failure shows Unknown
            // instead.
            formattedDate = new SimpleDateFormat("MM dd,yyyy", Locale.getDefault()).format(new Date(appInfo.lastUpdateTime));
            Intrinsics.checkNotNull(formattedDate);
        } catch (Exception e) {
            formattedDate = "Unknown";
        }
        ((TextView) scanBinding.date).setText(formattedDate);
        ((TextView) scanBinding.stop).setOnClickListener(new ItemClickListener(this, appInfo, position, 2));
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        LayoutInflater layoutInflater = inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.lecpayout_uecpninstall_item, parent, false);
        Intrinsics.checkNotNull(itemView);
        AppListViewHolder appListViewHolder = new AppListViewHolder(itemView);
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that exact ID. For example, if tv_date is absent, missingId was
        // set to R.id.tv_date just before its lookup failed.
        int missingId = R.id.iv_app;
        ImageView iconView = (ImageView) ViewFinder.find(itemView, R.id.iv_app);
        if (iconView != null) {
            missingId = R.id.tv_appname;
            TextView appNameView = (TextView) ViewFinder.find(itemView, R.id.tv_appname);
            if (appNameView != null) {
                missingId = R.id.tv_date;
                TextView dateView = (TextView) ViewFinder.find(itemView, R.id.tv_date);
                if (dateView != null) {
                    missingId = R.id.tv_size;
                    TextView sizeView = (TextView) ViewFinder.find(itemView, R.id.tv_size);
                    if (sizeView != null) {
                        missingId = R.id.tv_stop;
                        TextView stopView = (TextView) ViewFinder.find(itemView, R.id.tv_stop);
                        if (stopView != null) {
                            // The inflated root must be a LinearLayout, or this cast fails.
                            appListViewHolder.binding = new UninstallRowBinding((LinearLayout) itemView, iconView, appNameView, dateView, sizeView, stopView, 13);
                            return appListViewHolder;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
