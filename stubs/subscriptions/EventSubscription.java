package subscriptions;

/** Stand-in for Firebase analytics (not served by any registry): a listener subscribed to a set of event names. */
public class EventSubscription {
    public Object eventNames;
    public Object listener;
}
