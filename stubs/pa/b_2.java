package pa;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): ConsentRequestParameters. a
 * tag for under age of consent, b the AdMob app id, c the debug settings.
 */
public final class b_2 {
    public boolean a;
    public String b;
    public z0.j_2 c;
}
