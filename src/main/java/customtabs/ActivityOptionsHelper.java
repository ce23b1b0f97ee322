/*
 * Wraps ActivityOptions.makeBasic so callers get plain options with nothing set.
 */
package customtabs;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
