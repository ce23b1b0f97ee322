package ipc;

import android.os.Binder;
import android.os.IBinder;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (ICustomTabsCallback.Stub). */
public abstract class CallbackBinder extends Binder implements CallbackInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
