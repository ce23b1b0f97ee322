package i2;

/** media3 DefaultAnalyticsCollector: T gives the reading event time, U sends an event. */
public abstract class x_2 {
    public abstract b_2 T();

    public abstract void U(b_2 eventTime, int eventFlag, Object event);
}
