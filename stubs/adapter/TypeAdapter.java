/*
 * Only read is declared, and without IOException; Gson's TypeAdapter also has an abstract
 * write(JsonWriter, T), and its read throws IOException.
 */
package adapter;

import stream.JsonReader;

/** Gson's TypeAdapter as the copied java.sql adapters use it (reading only). */
public abstract class TypeAdapter {
    public abstract Object read(JsonReader reader);
}
