/*
 * Runnable whose constructor keeps only the stub and drops its five ints and the bundle. run only
 * dereferences the callback.
 */
package customtabs;

import android.os.Bundle;

public final class EmptyTask implements Runnable {
    public final CallbackStub callback;

    public EmptyTask(CallbackStub callback, int first, int second, int third, int fourth, int fifth, Bundle bundle) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.callback.getClass();
    }
}
