package g9;

/** Stand-in for Google UMP consent SDK (not served by any registry): the provider of the one ConsentInformation (a). */
public final class t0_2 {
    private x0_2 information;

    public synchronized x0_2 a() {
        if (information == null) {
            information = new x0_2();
        }
        return information;
    }
}
