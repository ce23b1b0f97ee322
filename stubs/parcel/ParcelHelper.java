package parcel;

import android.os.IInterface;
import android.os.Parcel;

/** GMS zzc.zzf: writes an interface as its binder (or null). */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeObject(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
