/*
 * Creates the two notification channels and applies one setting per configure method; the caller
 * creates a channel, applies the configure calls it needs, then registers it. IMPORTANCE_HIGH or
 * IMPORTANCE_LOW is fixed at construction, and each configure method changes a single attribute,
 * so the settings described in the class comment depend on the caller applying all of them before
 * registration.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the app's two notification channels (API 26+) and applies their settings: the feature
 * channel "func_notification_channel" (charging and reminder notifications) and the resident
 * channel "persistent_notification_channel". Both are quiet: no lights, vibration, badge or
 * sound, matching the sound and vibration the resident notification clears on itself below API 26.
 */
public final class ChannelFactory {
    /**
     * Android keeps a registered channel's user-facing settings under its id, so changing these
     * ids creates new channels rather than updating the old ones.
     */
    public static final String DEFAULT_CHANNEL_ID = "func_notification_channel";
    public static final String RESIDENT_CHANNEL_ID = "persistent_notification_channel";

    private ChannelFactory() {
    }

    /** The feature channel; high importance, so reminders pop up. */
    public static NotificationChannel createDefault() {
        return new NotificationChannel(DEFAULT_CHANNEL_ID, "Function notification", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The resident channel; low importance, so the ongoing notification stays silent. */
    public static NotificationChannel createResident() {
        return new NotificationChannel(RESIDENT_CHANNEL_ID, "Resident notification", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * No notification light.
     */
    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(false);
        // The pattern is cleared along with vibration, so no earlier pattern is left on the
        // channel.
        channel.setVibrationPattern(null);
    }

    public static void configureBadge(NotificationChannel channel) {
        // No launcher badge for this channel's notifications.
        channel.setShowBadge(false);
    }

    public static void configureSound(NotificationChannel channel) {
        // A null sound URI and null audio attributes make the channel silent.
        channel.setSound(null, null);
    }

    /** The resident notification's shortcuts show on the lock screen too. */
    public static void configureLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureDnd(NotificationChannel channel) {
        // Notifications follow Do Not Disturb like any other channel.
        channel.setBypassDnd(false);
    }
}
