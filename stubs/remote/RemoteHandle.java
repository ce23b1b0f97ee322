package remote;

import android.os.IBinder;
import android.os.IInterface;

/** A GMS remote ad object handle: the binder the ads service returned. */
public class RemoteHandle implements IInterface {
    public final IBinder binder;

    public RemoteHandle(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
