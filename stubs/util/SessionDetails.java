package util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

/** Stand-in for Firebase Performance's Timer: the start time of a session. */
public final class SessionDetails implements Parcelable {
    public static final Parcelable.Creator<SessionDetails> CREATOR = new Parcelable.Creator<SessionDetails>() {
        @Override
        public SessionDetails createFromParcel(Parcel parcel) {
            return new SessionDetails(parcel.readLong(), parcel.readLong());
        }

        @Override
        public SessionDetails[] newArray(int size) {
            return new SessionDetails[size];
        }
    };

    public final long wallClockMicros;
    public final long elapsedRealtimeMicros;

    public SessionDetails() {
        this(System.currentTimeMillis() * 1000L, SystemClock.elapsedRealtime() * 1000L);
    }

    public SessionDetails(long wallClockMicros, long elapsedRealtimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedRealtimeMicros = elapsedRealtimeMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(wallClockMicros);
        parcel.writeLong(elapsedRealtimeMicros);
    }
}
