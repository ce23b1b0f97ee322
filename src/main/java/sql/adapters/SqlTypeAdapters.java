/*
 * Checks once, when the class loads, whether java.sql.Date exists. If it does, the date, time and
 * timestamp factories are set from their adapters; if not, all three stay null. Callers should
 * test IS_SQL_AVAILABLE or check for null before registering them.
 */
package sql.adapters;

import factory.AdapterFactory;

public abstract class SqlTypeAdapters {

    public static final boolean IS_SQL_AVAILABLE;
    public static final AdapterFactory TIMESTAMP_FACTORY;
    public static AdapterFactory TIME_FACTORY;
    public static AdapterFactory DATE_FACTORY;

    static {
        boolean flag;
        AdapterFactory timestampFactory;
        flag = false;
        try {
            // Only whether the class loads matters here; ClassNotFoundException leaves flag false.
            Class.forName("java.sql.Date");
            flag = true;
        } catch (ClassNotFoundException e) {
        }

        IS_SQL_AVAILABLE = flag;
        if(flag) {
            DATE_FACTORY =SqlDateAdapter.FACTORY;
            TIME_FACTORY =SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            timestampFactory = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
        }
        // Assigned in one place after the branch because this field is final and must be set
        // exactly once.
        TIMESTAMP_FACTORY = timestampFactory;

    }
}
