package app.storage;

/** Library internal (Firebase config container) held by app.storage.CacheEntry. */
public class CacheContent {
}
