/*
 * Holds a single SpeakerCleanActivity in a final public field, so any code given this holder can
 * reach that activity.
 */
package app.click;

import app.activity.SpeakerCleanActivity;

/**
 * Keeps one SpeakerCleanActivity reference, fixed at construction.
 */
public final class SpeakerCleanHolder {
    public final SpeakerCleanActivity activity;

    public SpeakerCleanHolder(SpeakerCleanActivity speakerCleanActivity) {
        this.activity = speakerCleanActivity;
    }
}
