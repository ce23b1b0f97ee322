package k2;

import android.os.Looper;

import java.util.Collection;

/** media3 DefaultDrmSessionManager as the copied code uses it. */
public abstract class i_2 {
    public int o;
    public Looper s;
    public Collection m;

    public abstract Object b(Looper looper, Object eventDispatcher, a2.b0_2 format, boolean shouldReleasePreacquiredSessionsBeforeRetrying);
}
