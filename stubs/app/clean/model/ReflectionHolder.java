/*
 * Always the plain ReflectionFactory; Kotlin's Reflection uses kotlin-reflect's
 * ReflectionFactoryImpl when that class can be loaded.
 */
package app.clean.model;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's kotlin.jvm.internal.Reflection holder of the factory, under the name the code uses. */
public class ReflectionHolder {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
