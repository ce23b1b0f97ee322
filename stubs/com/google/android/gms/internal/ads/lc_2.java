package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The GMS Binder proxy base (BaseProxy): T obtains a parcel with the interface token, Q transacts
 * it and returns the reply.
 */
public class lc_2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int flags;

    public lc_2(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel T() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel Q(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
