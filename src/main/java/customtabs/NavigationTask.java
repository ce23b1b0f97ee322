/*
 * Runnable that delivers a stored relation, origin, result flag and extras to onRelationshipResult
 * on the stub's callback.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class NavigationTask implements Runnable {
    public final CallbackStub callback;
    public final int relation;
    public final Uri origin;
    public final boolean flag;
    public final Bundle extras;

    public NavigationTask(CallbackStub callback, int relation, Uri origin, boolean flag, Bundle extras) {
        this.callback = callback;
        this.relation = relation;
        this.origin = origin;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        CustomTabsCallback customTabsCallback = this.callback.callback;
        // flag becomes the result argument; every value is passed through unchanged.
        customTabsCallback.onRelationshipResult(relation, origin, flag, extras);
    }
}
