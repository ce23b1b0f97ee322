package app.executors;

import java.util.concurrent.Executor;

/** Library internal (Play services' direct executor, one kind of a merged class) used by app.storage.TaskCache: runs each task at once. */
public class CallbackExecutor implements Executor {
    public final int kind;

    public CallbackExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
