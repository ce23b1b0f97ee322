package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (ICustomTabsService.Stub.Proxy). */
public class TabsServiceProxy implements TabsServiceInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Asks the service for a new session for callback; true when the service accepts it. */
    public boolean newSession(CallbackInterface callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null callback throws here, where generated AIDL proxies write a null binder.
            data.writeStrongBinder(callback.asBinder());
            remote.transact(TabsServiceBinder.transactionCode, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
