/*
 * Gives ItemClickListener a path from a photo target to the fragment's adapter and
 * refreshSelection.
 */
package app.process;

import similar.SimilarPhotoFragment;

public final class ActivityHolder {
    public final SimilarPhotoFragment activity;

    public ActivityHolder(SimilarPhotoFragment fragment) {
        this.activity = fragment;
    }
}
