package i2;

/** A media3 analytics event carrying an error. */
public class t_2 {
    public final b_2 eventTime;
    public final Exception error;
    public final int kind;

    public t_2(b_2 eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
