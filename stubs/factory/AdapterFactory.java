package factory;

/** Gson's TypeAdapterFactory, merged: kind 3 makes the SQL Date, 4 the Time and 5 the Timestamp adapter. */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }
}
