package handles;

import android.os.IBinder;
import android.os.Parcel;

import remote.RemoteHandle;

/** Reads the remote object handle out of a reply parcel and recycles the parcel. */
public final class HandleConverter {
    private HandleConverter() {
    }

    public static RemoteHandle convert(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new RemoteHandle(binder);
    }
}
