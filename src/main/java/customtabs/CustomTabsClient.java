/*
 * Finds a package that can act as a Custom Tabs provider and opens sessions on a connected
 * service. getPackageNameToUse tests the default http VIEW handler for a Custom Tabs service.
 * newSession wraps a callback in a CallbackStub, asks the service to register it, and returns a
 * CustomTabsSession that shares the service, the stub and the component name.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import ipc.TabsServiceInterface;
import ipc.TabsServiceProxy;

import java.util.ArrayList;
import java.util.Iterator;

public final class CustomTabsClient {
    public final ComponentName componentName;
    public final TabsServiceInterface service;

    public CustomTabsClient(TabsServiceInterface service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Starts empty, so the only candidate ever checked is the default handler added below.
        ArrayList packages = new ArrayList();
        ResolveInfo defaultHandler = packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0);
        if (defaultHandler != null) {
            String packageName = defaultHandler.activityInfo.packageName;
            // Replaces the list with one holding the default handler's package; since packages is
            // empty, the size hint is 1.
            ArrayList withDefault = new ArrayList(packages.size() + 1);
            withDefault.add(packageName);
            packages = withDefault;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator it = packages.iterator();
        while (it.hasNext()) {
            String candidate = (String) it.next();
            intent.setPackage(candidate);
            // A candidate counts only if it exports a service for the Custom Tabs action.
            if (packageManager.resolveService(intent, 0) != null) {
                return candidate;
            }
        }
        // From API 30, package visibility rules can hide providers unless the manifest declares
        // them, hence the hint in the warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final CustomTabsSession newSession(CustomTabsCallback callback) {
        CallbackStub stub = new CallbackStub(callback);
        TabsServiceInterface tabsService = this.service;
        try {
            // A false reply means the service refused the session, so null is returned.
            if (!((TabsServiceProxy) tabsService).newSession(stub)) {
                return null;
            }
        } catch (RemoteException e) {
            // A failed remote call also yields null instead of propagating the exception.
            return null;
        }
        return new CustomTabsSession(tabsService, stub, this.componentName);
    }
}
