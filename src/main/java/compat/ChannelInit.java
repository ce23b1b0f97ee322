/*
 * A no-op hook: prepare() has an empty body, and the private constructor blocks instances.
 */
package compat;

/**
 * Runs before a notification channel is built. The channel settings all live in
 * channels.ChannelFactory, so there is nothing to set up first.
 */
public final class ChannelInit {
    private ChannelInit() {
    }

    public static void prepare() {
    }
}
