/*
 * Holds a NotificationChannel setting that is applied only from API 30 on; the private constructor
 * means it is never instantiated.
 */
package platform;

import android.app.NotificationChannel;

/** Channel settings that only newer platforms have (called from API 30 on). */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /** The app's notifications never show as bubbles. */
    public static void applyApi30(NotificationChannel channel) {
        channel.setAllowBubbles(false);
    }
}
