package app.clean.model;

/** Kotlin's ClassReference under the name the code uses: a Kotlin view of a Java class. */
public final class KotlinClassOwner implements ClassSource {
    public final Class jClass;

    public KotlinClassOwner(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }
}
