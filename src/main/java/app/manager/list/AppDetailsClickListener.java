/*
 * Click handler for a row's details action. It opens the system application settings page for the
 * clicked app's package, then always shows a long toast telling the user to find and tap Force
 * Stop. The adapter's source object is used as the Context for the launch, while the toast uses
 * the row view's application context.
 */
package app.manager.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.recycler.ItemHolder;
import app.ui2.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;
import model.InstalledAppInfo;


public final class AppDetailsClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final InstalledAppInfo item;
    public final PrimaryRowHolder holder;

    public AppDetailsClickListener(MultiTypeAdapter host, InstalledAppInfo item, PrimaryRowHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.host;
        // Each captured field is null-checked here, and a null one throws before anything is
        // launched.
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
        InstalledAppInfo installedAppInfo = this.item;
        Intrinsics.checkNotNullParameter(installedAppInfo, "$item");
        ItemHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Context context = (Context) multiTypeAdapter.source;
        String packageName = installedAppInfo.packageName;
        // Open the system "App info" screen for the package
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, null));
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Launch failures are only printed, so the toast below still appears even when the
            // settings page never opened.
            e.printStackTrace();
        }
        Toast.makeText(viewHolder.itemView.getContext().getApplicationContext(), "Find the [Force Stop] button and tap it to stop the app", Toast.LENGTH_LONG).show();
    }
}
