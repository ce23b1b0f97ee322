package measurement;

/** Stand-in for Firebase analytics (not served by any registry): the table that maps internal event names to public ones; the stand-in maps none. */
public final class EventNameTable {
    public static final String[] keys = new String[0];
    public static final String[] values = new String[0];
}
