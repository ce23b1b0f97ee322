/*
 * Runs background tasks on a shared four-thread pool and keeps each task's Future under its tag,
 * so a caller can later cancel by tag or prefix. post submits the task first, then prunes the
 * tag's finished Futures and records the new one.
 */
package events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's keyed background task executor. Each task runs on a worker thread under a tag; cancel
 * drops the tasks still queued under a tag or under any tag that starts with it (scanners key
 * their per-path tasks as tag + "_" + path and cancel them with the bare tag).
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    /**
     * At most four tasks run at once; the rest wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, List<Future<?>>> tasks = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public void post(String tag, Runnable runnable) {
        // The map creates each tag's list atomically; the list itself is guarded by locking on it,
        // in post and cancel alike.
        List<Future<?>> list = tasks.computeIfAbsent(tag, key -> new ArrayList<>());
        Future<?> future = executor.submit(runnable);
        synchronized (list) {
            Iterator<Future<?>> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isDone()) {
                    iterator.remove();
                }
            }
            list.add(future);
        }
    }

    public void cancel(String tag) {
        for (Map.Entry<String, List<Future<?>>> entry : tasks.entrySet()) {
            // This is a prefix test: cancel("scan") also reaches scan_/a and scanner.
            if (entry.getKey().startsWith(tag)) {
                List<Future<?>> list = entry.getValue();
                synchronized (list) {
                    for (Future<?> future : list) {
                        // Passing false lets a task that is already running finish; only queued
                        // ones are stopped. The tag stays in the map with an empty list.
                        future.cancel(false);
                    }
                    list.clear();
                }
            }
        }
    }
}
