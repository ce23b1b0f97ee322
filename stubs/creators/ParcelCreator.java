package creators;

import android.os.Parcel;
import android.os.Parcelable;

import session.SessionInfo;

/**
 * Stand-in for Firebase Performance's merged Parcelable creator: kind 6 reads a SessionInfo
 * (PerfSession).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Always reads a SessionInfo, whatever kind holds.
        return new SessionInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new SessionInfo[size];
    }
}
