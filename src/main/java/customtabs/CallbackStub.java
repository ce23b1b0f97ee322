/*
 * Holds the app's CustomTabsCallback and a Handler bound to the main looper. The task classes read
 * both fields to run callback methods.
 */
package customtabs;

import android.os.Handler;
import android.os.Looper;

import ipc.CallbackBinder;
import ipc.CallbackInterface;

public final class CallbackStub extends CallbackBinder {
    public final CustomTabsCallback callback;
    public final Handler handler;

    public CallbackStub(CustomTabsCallback customTabsCallback) {
        this.callback = customTabsCallback;
        // Registers this object under the callback descriptor so the binder is tied to the
        // callback interface.
        attachInterface(this, CallbackInterface.DESCRIPTOR);
        this.handler = new Handler(Looper.getMainLooper());
    }
}
