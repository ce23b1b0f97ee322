/*
 * Carries what a photo tap needs: the fragment holder, the group, the group's adapter row used for
 * the redraw, and the photo's index within the group.
 */
package app.process;

import app.model.SimilarGroup;

public final class PhotoItemTarget implements ClickTarget {
    public final ActivityHolder holder;
    public final SimilarGroup group;
    public final int groupPosition;
    public final int position;

    public PhotoItemTarget(ActivityHolder holder, SimilarGroup group, int groupPosition, int position) {
        this.holder = holder;
        this.group = group;
        this.groupPosition = groupPosition;
        this.position = position;
    }
}
