package d8;

import android.os.IBinder;

/** Play services' RemoteCreator: d_4 turns the loaded module's binder into the remote object. */
public interface j_2 {
    Object d_4(IBinder binder);
}
