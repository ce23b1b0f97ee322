package app.clean.ui;

import java.util.logging.Logger;

/** Library internal (datatransport DefaultScheduler) used by ScanResultUpdater case 0: its fields only. */
public class c_2 {
    public static Logger f = Logger.getLogger("DefaultScheduler");
    public Registry c;
    public o7.c_2 e;

    /** The backend registry: a(name) = the backend registered under name, or null. */
    public interface Registry {
        h7.h_2 a(String name);
    }
}
