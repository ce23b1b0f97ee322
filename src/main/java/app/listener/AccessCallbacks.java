package app.listener;

/** Marker for callbacks about storage access, extended by StorageAccessCallbacks. */
public interface AccessCallbacks {
}
