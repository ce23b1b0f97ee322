/*
 * Serves as one shared click handler for several lists: kind picks the branch, and owner and
 * payload are cast to the types that branch expects. Kinds 0 to 2 forward the row position and
 * item to the owning adapter's listener. Kinds 3 to 5 flip an item's selected flag, redraw that
 * row and refresh the screen. Kind 6 gathers the selected photos of a group, logs an event and
 * posts a "delete_similar" task on the EventBus. Any other kind either starts an uninstall for an
 * installed app or deletes an APK file and removes its row.
 */
package ui.list;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import tasks.ScanUpdateTask;

import androidx.recyclerview.widget.RecyclerView;
import app.clean.model.LongRef;
import app.core.CleanerApp;
import app.click.ClickCallback;
import app.manager.list.AppListAdapter;
import app.model.PhotoEntry;
import app.model.SimilarGroup;

import com.lorlebex.sdk.data.AppInfo;

import analytics.EventLogger;

import emptyfolder.EmptyFolderFragment;

import kotlin.jvm.internal.Intrinsics;

import largefile.LargeFileFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emptyfolder.FragmentHolder;

import download.CleanActivity;


import model.CacheItem;
import model.DownloadItem;
import model.EmptyFolderItem;
import model.InstalledAppInfo;
import model.LargeFileItem;

import events.EventBus;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which list and which action this click belongs to.
    public final int kind;
    /**
     * Holds an adapter for kinds 0 to 2 and an activity holder for the rest; a type that does not
     * match the kind throws ClassCastException in onClick.
     */
    public final Object owner;
    public final Object payload;
    /**
     * This is the adapter position captured when the row was bound; it is used for the row
     * notifications and the list removal below.
     */
    public final int position;

    public ItemClickListener(Object owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 come from MediaAdapter's photo and video rows and behave the same;
            // nothing happens while no listener is set, and a listener that is not a
            // RowClickCallback fails the cast.
            case 0:
                MediaAdapter mediaAdapter = (MediaAdapter) this.owner;
                CacheItem cacheItem = (CacheItem) this.payload;
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cacheItem, "$bean");
                ClickCallback callback = mediaAdapter.listener;
                if (callback != null) {
                    ((RowClickCallback) callback).onItemClick(this.position, cacheItem);
                }
                break;
            case 1:
                MediaAdapter mediaAdapter2 = (MediaAdapter) this.owner;
                CacheItem cacheItem2 = (CacheItem) this.payload;
                Intrinsics.checkNotNullParameter(mediaAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(cacheItem2, "$bean");
                ClickCallback callback2 = mediaAdapter2.listener;
                if (callback2 != null) {
                    ((RowClickCallback) callback2).onItemClick(this.position, cacheItem2);
                }
                break;
            case 2:
                AppListAdapter appListAdapter = (AppListAdapter) this.owner;
                InstalledAppInfo installedAppInfo = (InstalledAppInfo) this.payload;
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(installedAppInfo, "$item");
                ClickCallback callback3 = appListAdapter.listener;
                if (callback3 != null) {
                    ((RowClickCallback) callback3).onItemClick(this.position, installedAppInfo);
                }
                break;
            case 3:
                FragmentHolder fragmentHolder = (FragmentHolder) this.owner;
                EmptyFolderItem emptyFolderItem = (EmptyFolderItem) this.payload;
                Intrinsics.checkNotNullParameter(emptyFolderItem, "$eecpmptyResultBean");
                // A null holder makes the click do nothing. The flag is flipped before
                // notifyItemChanged so that the redraw shows the new state. An exception is
                // printed and swallowed, and the flag stays flipped even when refresh fails.
                if (fragmentHolder != null) {
                    EmptyFolderFragment emptyFolderFragment = fragmentHolder.activity;
                    try {
                        emptyFolderItem.selected = !emptyFolderItem.selected;
                        RecyclerView.Adapter<RecyclerView.ViewHolder> baseListAdapter = emptyFolderFragment.adapter;
                        if (baseListAdapter != null) {
                            baseListAdapter.notifyItemChanged(this.position);
                        }
                        emptyFolderFragment.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            case 4:
                app.cleanup.ActivityHolder activityHolder = (app.cleanup.ActivityHolder) this.owner;
                LargeFileItem largeFileItem = (LargeFileItem) this.payload;
                Intrinsics.checkNotNullParameter(largeFileItem, "$bean");
                if (activityHolder != null) {
                    LargeFileFragment largeFileFragment = activityHolder.activity;
                    try {
                        largeFileItem.selected = !largeFileItem.selected;
                        RecyclerView.Adapter<RecyclerView.ViewHolder> baseListAdapter2 = largeFileFragment.adapter;
                        if (baseListAdapter2 != null) {
                            baseListAdapter2.notifyItemChanged(this.position);
                        }
                        largeFileFragment.refresh();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                }
                break;
            case 5:
                app.scan3.ActivityHolder activityHolder2 = (app.scan3.ActivityHolder) this.owner;
                DownloadItem downloadItem = (DownloadItem) this.payload;
                Intrinsics.checkNotNullParameter(downloadItem, "$bean");
                // Unlike kinds 3 and 4, this branch has no try block, so an exception from the
                // notify or the refresh reaches the caller.
                if (activityHolder2 != null) {
                    downloadItem.selected = !downloadItem.selected;
                    CleanActivity cleanActivity = activityHolder2.activity;
                    RecyclerView.Adapter<RecyclerView.ViewHolder> baseListAdapter3 = cleanActivity.adapter;
                    if (baseListAdapter3 != null) {
                        baseListAdapter3.notifyItemChanged(this.position);
                    }
                    cleanActivity.refresh();
                    break;
                }
                break;
            case 6:
                app.process.ActivityHolder activityHolder3 = (app.process.ActivityHolder) this.owner;
                SimilarGroup similarGroup = (SimilarGroup) this.payload;
                Intrinsics.checkNotNullParameter(similarGroup, "$bean");
                if (activityHolder3 != null) {
                    // Every selected photo adds its size to the total, but only a non-empty path
                    // is added to the list. Example: selected photos of 2 MB with a path and 1 MB
                    // without one give a 3 MB total and a single path.
                    ArrayList arrayList = new ArrayList();
                    LongRef longRef = new LongRef();
                    for (PhotoEntry photoEntry : (List<PhotoEntry>) similarGroup.photos) {
                        if (photoEntry.selected) {
                            longRef.value += photoEntry.size;
                            String str = photoEntry.path;
                            if (str != null && str.length() != 0) {
                                String str2 = photoEntry.path;
                                Intrinsics.checkNotNull(str2);
                                arrayList.add(str2);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty("ONE37C")) {
                        Log.d("LogEvent", "actId: ".concat("ONE37C"));
                        Context context = CleanerApp.appContext;
                        EventLogger.logEvent(context, context, null, "ONE37C");
                    }
                    // The click only posts the request; whatever subscribes to "delete_similar"
                    // does the deletion with these paths and this total.
                    EventBus.instance.post("delete_similar", new ScanUpdateTask(arrayList, longRef, activityHolder3.activity, 16));
                    break;
                }
                break;
            default:
                app.scan.cloud.ActivityHolder activityHolder4 = (app.scan.cloud.ActivityHolder) this.owner;
                AppInfo appInfo = (AppInfo) this.payload;
                Intrinsics.checkNotNullParameter(appInfo, "$info");
                if (activityHolder4 != null) {
                    // An installed app with a non-empty package name gets the system uninstall
                    // screen. Its package and row position are stored on the activity first, and
                    // the result returns under request code 101.
                    if (appInfo.getInstalled()) {
                        String packageName = appInfo.getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                        if (packageName.length() > 0) {
                            String pendingName = appInfo.getPackageName();
                            Intrinsics.checkNotNullExpressionValue(pendingName, "getPackageName(...)");
                            activityHolder4.activity.pendingPackage = pendingName;
                            activityHolder4.activity.pendingPosition = this.position;
                            String targetPackage = appInfo.getPackageName();
                            Intrinsics.checkNotNullExpressionValue(targetPackage, "getPackageName(...)");
                            try {
                                Uri uriParse = Uri.parse("package:".concat(targetPackage));
                                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uriParse);
                                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                                activityHolder4.activity.startActivityForResult(intent, 101);
                                break;
                            } catch (Exception unused) {
                                Toast.makeText(activityHolder4.activity.getApplicationContext(), "uninstall failed!", Toast.LENGTH_LONG).show();
                                break;
                            }
                        }
                    }
                    // This step is reached when the app is not installed or its package name is
                    // empty. If the position no longer indexes the list, the exception is printed
                    // and the count, redraw and refresh are skipped.
                    try {
                        new File(appInfo.getApkPath()).delete();
                        app.scan.cloud.AppListAdapter scanAppAdapter = activityHolder4.activity.adapter;
                        if (scanAppAdapter != null) {
                            List list = scanAppAdapter.items;
                            if (list != null) {
                                // This is List.remove(int), so the element is removed by index,
                                // not by value.
                                list.remove(this.position);
                            }
                        }
                        activityHolder4.activity.itemCount--;
                        RecyclerView.Adapter<RecyclerView.ViewHolder> baseListAdapter4 = activityHolder4.activity.adapter;
                        if (baseListAdapter4 != null) {
                            // A full rebind is requested because every row after the removed one
                            // has moved up by one.
                            baseListAdapter4.notifyDataSetChanged();
                        }
                        activityHolder4.activity.refresh();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    break;
                }
                break;
        }
    }
}
