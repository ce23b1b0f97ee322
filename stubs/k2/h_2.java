package k2;

/** media3 DefaultDrmSessionManager's PreacquiredSessionReference. */
public class h_2 {
    public Object a;
    public Object b;
    public boolean c;
    public i_2 d;
}
