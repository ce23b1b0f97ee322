/*
 * Builds ad-creation requests for a binder-backed proxy. Each method gets a Parcel from T, writes
 * its arguments in a fixed order, and passes the parcel to Q with a number specific to that
 * method. The result is turned into a RemoteHandle by HandleConverter. Different methods write
 * different fields, so the write order and number of each must stay as they are.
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

public final class AdServiceProxyV1 extends lc_2 {
  public AdServiceProxyV1(IBinder binder, String descriptor, int value) {
    super(binder, descriptor, value);
  }

  public final RemoteHandle createBannerAd(RemoteObject wrapper, String name, int value) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    parcel.writeInt(value);
    // The number 4 is what sets this request apart from its siblings, which pass 7, 2 and 8.
    return HandleConverter.convert(Q(parcel, 4));
  }

  public final RemoteHandle createRewardedAd(RemoteObject wrapper, String name, boolean flag, long value) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    // The flag is written as an int, 1 for true and 0 for false, so it must be read back as an int
    // before the long.
    parcel.writeInt(flag ? 1 : 0);
    parcel.writeLong(value);
    return HandleConverter.convert(Q(parcel, 7));
  }

  public final RemoteHandle createInterstitialAd(RemoteObject wrapper, String name, int value) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    parcel.writeInt(value);
    return HandleConverter.convert(Q(parcel, 2));
  }

  public final RemoteHandle createNativeAd(RemoteObject wrapper, String name, int value, RemoteObject options) throws RemoteException {
    Parcel parcel = T();
    ParcelHelper.writeObject(parcel, wrapper);
    parcel.writeString(name);
    parcel.writeInt(value);
    // options comes after the int; swapping it with the earlier fields would change the parcel's
    // layout.
    ParcelHelper.writeObject(parcel, options);
    return HandleConverter.convert(Q(parcel, 8));
  }
}
