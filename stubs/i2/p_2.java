package i2;

/** A media3 analytics event carrying a decoder name. */
public class p_2 {
    public final b_2 eventTime;
    public final String decoderName;
    public final int kind;

    public p_2(b_2 eventTime, String decoderName, int kind) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.kind = kind;
    }
}
