/*
 * Reads a JSON string in the pattern "hh:mm:ss a" into a java.sql.Time. A JSON null token gives
 * null, and a string that does not parse becomes a JsonSyntaxException carrying the value and the
 * reader path.
 */
package sql.adapters;

import adapter.TypeAdapter;

import app.events.ClickFilter;

import factory.AdapterFactory;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import parsing.JsonSyntaxException;

import stream.JsonReader;

public final class SqlTimeAdapter extends TypeAdapter {

    public static final AdapterFactory FACTORY = new AdapterFactory(4);
    /**
     * This is a 12-hour clock with an AM/PM marker. For example, "01:30:00 PM" parses to 13:30 on
     * the epoch day in the default time zone.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public final Object read(JsonReader reader) {
        Time time;
        // token 9 is a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            // The lock keeps the shared formatter's parse state from being corrupted by concurrent
            // reads.
            synchronized (this) {
                time = new Time(format.parse(value).getTime());
            }
            // The Time is built inside the lock but returned after the lock is released.
            return time;
        } catch (ParseException e) {
            StringBuilder message = ClickFilter.concat("Failed parsing '", value, "' as SQL Time; at path ");
            message.append(reader.getPath(true));
            throw new JsonSyntaxException(message.toString(), e);
        }
    }
}
