package remote;

import android.os.IInterface;

/** GMS IObjectWrapper. */
public interface RemoteObject extends IInterface {
}
