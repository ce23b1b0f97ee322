package customtabs;

import android.content.ComponentName;

import ipc.CallbackInterface;
import ipc.TabsServiceInterface;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (CustomTabsSession). */
public final class CustomTabsSession {
    public final TabsServiceInterface service;
    public final CallbackInterface callback;
    public final ComponentName componentName;

    public CustomTabsSession(TabsServiceInterface service, CallbackInterface callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
