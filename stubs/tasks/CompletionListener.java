package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): a completion listener bound to the executor it runs on. */
public final class CompletionListener {
    public final Executor executor;
    public final TaskSuccessListener listener;

    public CompletionListener(Executor executor, TaskSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task task) {
        executor.execute(() -> listener.onTaskComplete(task));
    }
}
