/*
 * Wraps one HiddenImageFragment so click listeners can reach its adapter and selection refresh.
 */
package scan;

import hiddenimage.HiddenImageFragment;

public final class ActivityHolder {
    public final HiddenImageFragment activity;

    public ActivityHolder(HiddenImageFragment activity) {
        this.activity = activity;
    }
}
