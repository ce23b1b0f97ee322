/*
 * Turns a connected service's IBinder into a TabsServiceInterface and hands subclasses a
 * CustomTabsClient built from it. The context field must be set before the system connects, or
 * onServiceConnected throws.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ipc.TabsServiceInterface;
import ipc.TabsServiceProxy;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    public abstract void onCustomTabsServiceConnected(CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The context is checked here but not used in this method; the check enforces the setup
        // order.
        if (this.context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        TabsServiceInterface tabsService;
        // A null binder still produces a client, but with a null service.
        if (service == null) {
            tabsService = null;
        } else {
            // use the local interface when in the same process, otherwise wrap the binder
            IInterface localInterface = service.queryLocalInterface(TabsServiceInterface.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof TabsServiceInterface) {
                tabsService = (TabsServiceInterface) localInterface;
            } else {
                // Cross-process case: the proxy forwards its calls over the raw binder.
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = service;
                tabsService = proxy;
            }
        }
        // name is the connected component; the client keeps it and later passes it to each
        // session.
        onCustomTabsServiceConnected(new CustomTabsClient(tabsService, name));
    }
}
