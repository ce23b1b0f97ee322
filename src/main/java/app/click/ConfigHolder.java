package app.click;

import app.activity.SpeakerCleanActivity;

/**
 * Keeps one SpeakerCleanActivity reference, fixed at construction.
 */
public final class ConfigHolder {
    public final SpeakerCleanActivity config;

    public ConfigHolder(SpeakerCleanActivity speakerCleanActivity) {
        this.config = speakerCleanActivity;
    }
}
