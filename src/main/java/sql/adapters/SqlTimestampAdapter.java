/*
 * Turns the Date read by another adapter into a java.sql.Timestamp with the same milliseconds, and
 * passes null through.
 */
package sql.adapters;

import adapter.TypeAdapter;

import factory.AdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

import stream.JsonReader;

public final class SqlTimestampAdapter extends TypeAdapter {

    public static final AdapterFactory FACTORY = new AdapterFactory(5);
    /**
     * This adapter must return a java.util.Date or null, or the cast in read throws
     * ClassCastException.
     */
    public final TypeAdapter delegate;

    public SqlTimestampAdapter(TypeAdapter dateTypeAdapter) {
        delegate = dateTypeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) {
        Date date = (Date) delegate.read(reader);
        if (date != null) {
            // The Timestamp keeps only millisecond precision because it is built from getTime.
            return new Timestamp(date.getTime());
        }
        return null;
    }
}
