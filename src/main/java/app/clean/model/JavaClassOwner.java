/*
 * Wraps a non-null Java Class as a ClassSource with value semantics: two owners are equal exactly
 * when their wrapped classes are equal, and hashing follows the class. The string form adds a note
 * that Kotlin reflection is unavailable.
 */
package app.clean.model;

import kotlin.jvm.internal.Intrinsics;


public final class JavaClassOwner implements ClassSource {
    public final Class jClass;

    public JavaClassOwner(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof JavaClassOwner) && Intrinsics.areEqual(this.jClass, ((JavaClassOwner) obj).jClass);
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
