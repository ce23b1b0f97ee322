/*
 * Holds one DuplicateFilesActivity in a final field, which ItemSelectClickListener reads to reach
 * the activity.
 */
package app.duplicate;

import duplicates.DuplicateFilesActivity;

public final class ActivityRef {
    public final DuplicateFilesActivity activity;

    public ActivityRef(DuplicateFilesActivity activity) {
        this.activity = activity;
    }

}
