/*
 * Runnable that dispatches on code to the stub's CustomTabsCallback. Code 1 calls
 * onMessageChannelReady with the extras; codes 0, 2 and any other code call no callback method.
 */
package customtabs;

import android.os.Bundle;

public final class CallbackTask implements Runnable {
    public final CallbackStub callback;
    public final int code;
    public final Bundle extras;

    public CallbackTask(CallbackStub callback, Bundle bundle, int code) {
        this.code = code;
        this.callback = callback;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                // getClass only dereferences the callback, so a null callback throws here and
                // nothing else happens.
                this.callback.callback.getClass();
                return;
            case 1:
                this.callback.callback.onMessageChannelReady(this.extras);
                return;
            case 2:
                this.callback.callback.getClass();
                return;
            default:
                this.callback.callback.getClass();
                return;
        }
    }
}
