package app.callables;

import java.util.concurrent.Callable;

import app.storage.FileStore;

/** Library internal (Firebase config storage read, one kind of a merged class) used by app.storage.TaskCache. */
public class StoreCallable implements Callable<Object> {
    public final int kind;
    public final FileStore store;

    public StoreCallable(int kind, FileStore store) {
        this.kind = kind;
        this.store = store;
    }

    /**
     * Always returns null without reading store, whereas Firebase's config read returns the stored
     * config.
     */
    @Override
    public Object call() {
        return null;
    }
}
