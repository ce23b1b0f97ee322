/*
 * Builds two ad-creation requests for a binder-backed proxy. Both use the same layout: wrapper,
 * name, int and options written into the parcel from T. They differ only in the number passed to
 * Q, and the value from Q becomes a RemoteHandle through HandleConverter.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.lc_2;

import handles.HandleConverter;

import parcel.ParcelHelper;

import remote.RemoteHandle;
import remote.RemoteObject;

public final class AdServiceProxyV2 extends lc_2 {
  public AdServiceProxyV2(IBinder binder, String descriptor, int value) {
    super(binder, descriptor, value);
  }

  public final RemoteHandle createAppOpenAd(RemoteObject wrapper, String name, int value, RemoteObject options) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    parcel.writeInt(value);
    ParcelHelper.writeObject(parcel, options);
    return HandleConverter.convert(Q(parcel, 2));
  }

  public final RemoteHandle createSplashAd(RemoteObject wrapper, String name, int value, RemoteObject options) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    parcel.writeInt(value);
    ParcelHelper.writeObject(parcel, options);
    // Same fields as createAppOpenAd; only the number changes, 3 instead of 2.
    return HandleConverter.convert(Q(parcel, 3));
  }
}
