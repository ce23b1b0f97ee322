package app.screenshot;

import screenshot.ScreenshotFragment;

/**
 * Wraps a ScreenshotFragment so item click listeners can reach its adapter and screen.
 */
public final class ActivityHolder {
    public final ScreenshotFragment activity;

    public ActivityHolder(ScreenshotFragment screenshotFragment) {
        this.activity = screenshotFragment;
    }
}
