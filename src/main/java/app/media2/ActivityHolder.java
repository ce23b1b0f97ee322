/*
 * Carries the HiddenVideoFragment that click listeners refresh and launch activities from.
 */
package app.media2;

import hiddenvideo.HiddenVideoFragment;

public final class ActivityHolder {
    public final HiddenVideoFragment activity;

    public ActivityHolder(HiddenVideoFragment activity) {

        this.activity = activity;
    }
}
