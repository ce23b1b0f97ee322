/*
 * Base class for Custom Tabs events. Only onNavigationEvent must be implemented; every other hook
 * does nothing, and onExtraRequest returns null.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

public abstract class CustomTabsCallback {
    public Bundle onExtraRequest(Bundle bundle, String name) {
        return null;
    }

    public void onChannelEvent(int channelId, int event, Bundle bundle) {}

    public void onMessageChannelReady(Bundle bundle) {}

    public abstract void onNavigationEvent(int event, Bundle bundle);

    public void onNamedCallback(Bundle bundle, String name) {}

    public void onMessageEvent(Bundle bundle, String message) {}

    public void onRelationshipResult(int relation, Uri origin, boolean result, Bundle bundle) {}
}
