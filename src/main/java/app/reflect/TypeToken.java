package app.reflect;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;
import java.util.Objects;


public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;

    /**
     * A null type fails at requireNonNull before anything is stored.
     */
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once from the stored $Gson$Types.canonicalize result, not the argument, and equals
        // compares that same stored value.
        this.hash = this.type.hashCode();
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
