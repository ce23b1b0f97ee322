/*
 * Immutable triple of a status code, a CacheContent result and a name, all fixed at construction.
 */
package app.storage;

public final class CacheEntry {
    public final int status;

    public final CacheContent result;

    public final String name;

    public CacheEntry(int status, CacheContent result, String name) {
        this.status = status;
        this.result = result;
        this.name = name;
    }
}
