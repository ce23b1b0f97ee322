package com.google.firebase.analytics.connector.internal;

import components.ComponentLookup;

/** Stand-in for Firebase analytics (not served by any registry): the registrar of the analytics connector; the stand-in builds no connector. */
public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentLookup lookup) {
        return null;
    }
}
