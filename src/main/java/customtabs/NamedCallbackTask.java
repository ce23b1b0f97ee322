/*
 * Runnable that passes a name and a bundle to the stub's callback, choosing the method by code.
 */
package customtabs;

import android.os.Bundle;

public final class NamedCallbackTask implements Runnable {
    public final CallbackStub callback;
    public final int code;
    public final String name;
    public final Bundle extras;

    public NamedCallbackTask(CallbackStub callback, String name, Bundle bundle, int code) {
        this.code = code;
        this.callback = callback;
        this.name = name;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.callback.callback.onNamedCallback(this.extras, this.name);
                return;
            // Any code other than 0, not only 1, goes to onMessageEvent, with name used as the
            // message.
            default:
                this.callback.callback.onMessageEvent(this.extras, this.name);
                return;
        }
    }
}
