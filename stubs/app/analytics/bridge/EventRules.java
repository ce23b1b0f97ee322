package app.analytics.bridge;

import java.util.HashSet;

/** Stand-in for Firebase analytics (not served by any registry): the connector's set of event names that are not forwarded; the stand-in forwards all. */
public final class EventRules {
    public static final HashSet excluded = new HashSet();
}
