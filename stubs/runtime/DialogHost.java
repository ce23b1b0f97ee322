package runtime;

/** Library internals: a marker interface that app.listener.StorageAccessCallbacks extends. */
public interface DialogHost {
}
