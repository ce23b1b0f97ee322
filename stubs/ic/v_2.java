package ic;

import android.content.SharedPreferences;

/** Firebase Performance DeviceCacheManager: a is its preferences. */
public class v_2 {
    public SharedPreferences a;
}
