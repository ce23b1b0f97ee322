package f0;

import app.installation.PersistedInstallationEntry;
import app.installation.c_2;

/** Stand-in for Firebase installations (not served by any registry): PersistedInstallationEntry.Builder. */
public class b4_2 {
    public String a;
    public c_2 b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public b4_2() {
    }

    public b4_2(int unused) {
    }

    public final b4_2 c(c_2 registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = registrationStatus;
        return this;
    }

    /**
     * Unlike the library builder, never throws for an unset required property.
     */
    public final PersistedInstallationEntry a() {
        return new PersistedInstallationEntry(a, b, c, d, e, f, g);
    }
}
