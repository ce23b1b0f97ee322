/*
 * Keeps one lazily started load task per store file name and lets callers block on such a task for
 * a bounded time. getInstance hands out the shared cache for a file name. getTask reuses a running
 * or successful task and starts a new StoreCallable load on the executor when there is none or the
 * last one ended unsuccessfully. await2 waits on a given task from outside.
 */
package app.storage;

import app.callables.StoreCallable;
import app.executors.CallbackExecutor;
import tasks.TaskImpl;

import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.firebase_auth_api.ta_2;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskCache {

    public final ExecutorService executor;
    public final FileStore store;
    public TaskImpl task;

    public static final HashMap instances = new HashMap();

    public static final CallbackExecutor completionListener = new CallbackExecutor(13);

    public TaskCache(ExecutorService executor, FileStore store) {
        this.executor = executor;
        this.store = store;
        this.task = null;
    }

    /**
     * Waits at most 5 of the given unit on the latch held by the object registered for success,
     * failure and cancel. A timeout throws TimeoutException, success returns the result, and any
     * other outcome is wrapped in ExecutionException.
     */
    public static Object await2(TaskImpl task, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        ta_2 latch = new ta_2();
        task.addOnSuccessListener(completionListener, latch);
        task.addOnFailureListener(completionListener, latch);
        task.addOnCanceledListener(completionListener, latch);
        if (!((CountDownLatch) latch.a).await(5L, unit)) {
            throw new TimeoutException("Task await timed out.");
        } else if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    public static synchronized TaskCache getInstance(ExecutorService executor, FileStore store) {
        TaskCache taskCache;
        String fileName = store.fileName;
        // The first caller fixes the executor and store for a file name. Later calls with the same
        // name get that same instance, and their arguments are ignored.
        if (!instances.containsKey(fileName)) {
            instances.put(fileName, new TaskCache(executor, store));
        }
        taskCache = (TaskCache) instances.get(fileName);
        return taskCache;
    }

    public final synchronized TaskImpl getTask() {
        TaskImpl current = this.task;
        // Start a new load when nothing is cached yet or the last load failed
        if (current == null || (current.isComplete() && !this.task.isSuccessful())) {
            ExecutorService executorService = this.executor;
            FileStore fileStore = this.store;
            this.task = hu0.g(new StoreCallable(1, fileStore), executorService);
        }
        return this.task;
    }
}
