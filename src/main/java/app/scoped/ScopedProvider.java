/*
 * Wraps a factory Provider so that its object is created on the first get() and the same object is
 * returned from then on.
 */
package app.scoped;

import inject.Provider;

public final class ScopedProvider implements Provider {

    public static final Object UNINITIALIZED = new Object();

    /**
     * Must be set before the first get(); it is nulled after the first success, since later calls
     * only read instance.
     */
    public volatile Provider factory;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public final Object get() {
        // Double-checked locking so the factory result is created once and cached
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    Object current = instance;
                    // A factory that calls back into this provider on the same thread re-enters
                    // the lock and may store an instance first; a different result then throws. If
                    // factory.get() throws, instance stays unset and the next get() retries.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    factory = null;
                }
            }
        }
        return result;
    }
}
