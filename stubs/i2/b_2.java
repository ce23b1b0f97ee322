package i2;

/** media3 AnalyticsListener.EventTime. */
public class b_2 {
}
