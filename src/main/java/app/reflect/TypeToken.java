package app.reflect;

import java.lang.reflect.Type;
import java.util.Objects;

import yc.d_2;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;

    /**
     * A null type fails at requireNonNull before anything is stored.
     */
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = d_2.a(type);
        this.rawType = d_2.i(this.type);
        // The hash is computed once from the stored d_2.a result, not the argument, and equals
        // compares that same stored value.
        this.hash = this.type.hashCode();
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof TypeToken) && d_2.f(this.type, ((TypeToken) obj).type)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return d_2.n(this.type);
    }
}
