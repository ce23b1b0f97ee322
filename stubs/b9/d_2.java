package b9;

import android.content.Context;
import android.os.IBinder;

/**
 * Stand-in for Play services' DynamiteModule: no remote module is installed here, so loading one
 * fails as it does on a device without Google Play services.
 */
public class d_2 {
    /** The PREFER_REMOTE version policy. */
    public static final Object b = new Object();

    private d_2() {
    }

    public static d_2 c(Context context, Object policy, String moduleId) throws Exception {
        throw new Exception("No acceptable module " + moduleId + " found. Local version is 0 and remote version is 0.");
    }

    public IBinder b(String className) throws Exception {
        throw new Exception("Failed to instantiate module class: " + className);
    }
}
