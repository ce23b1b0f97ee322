package app.process;

import app.model.SimilarGroup;

/**
 * groupPosition is the adapter position to refresh. position is the photo's index within
 * group.photos.
 */
public final class PhotoItemTarget implements ClickTarget {
    public final ActivityHolder activity;
    public final SimilarGroup group;
    public final int groupPosition;
    public final int position;

    public PhotoItemTarget(ActivityHolder activityholder, SimilarGroup similargroup, int i, int i2) {
        this.activity = activityholder;
        this.group = similargroup;
        this.groupPosition = i;
        this.position = i2;
    }
}
