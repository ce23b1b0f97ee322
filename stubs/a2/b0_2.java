package a2;

/** media3 Format. */
public class b0_2 {
    /** sampleMimeType. */
    public String l;
    /** initializationData. */
    public java.util.List n;
    /** accessibilityChannel. */
    public int k0;
}
