/*
 * Reads a JSON string in the pattern "MMM d, yyyy" into a java.sql.Date holding the same
 * milliseconds. A JSON null token gives null. A string that does not match the pattern becomes a
 * JsonSyntaxException that names the value and the reader path.
 */
package sql.adapters;

import adapter.TypeAdapter;

import app.events.ClickFilter;

import factory.AdapterFactory;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import parsing.JsonSyntaxException;

import stream.JsonReader;

public final class SqlDateAdapter extends TypeAdapter {

    public static final AdapterFactory FACTORY = new AdapterFactory(3);
    /**
     * Month names are parsed in the default locale. Each adapter owns its formatter, and the
     * formatter is only used while this adapter is locked.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override
    public final Object read(JsonReader reader) {
        // token 9 is a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            // SimpleDateFormat keeps mutable state while parsing, so calls on one adapter are
            // serialized.
            synchronized (this) {
                return new Date(format.parse(value).getTime());
            }
        } catch (ParseException e) {
            StringBuilder message = ClickFilter.concat("Failed parsing '", value, "' as SQL Date; at path ");
            // Passing true to getPath is what lets the path in the message point at the value just
            // read.
            message.append(reader.getPath(true));
            throw new JsonSyntaxException(message.toString(), e);
        }
    }
}
