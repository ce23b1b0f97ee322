package remoteconfig;

import androidx.emoji2.text.y_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

/**
 * Stand-in for Firebase (not served by any registry): FirebaseRemoteConfig. It holds only its defaults: fetch-and-activate completes at once
 * (activated, nothing fetched), and values are read from the defaults.
 */
public final class RemoteConfig {
    public final String namespace;
    /** Runs its background work in the calling thread. */
    public final Executor executor = Runnable::run;
    public final Map<String, Object> defaults = new HashMap<>();
    public y_2 settings;
    public int fetchCount;

    public RemoteConfig(String namespace) {
        this.namespace = namespace;
    }

    public TaskImpl fetchAndActivate() {
        fetchCount++;
        TaskImpl task = new TaskImpl();
        task.setResult(Boolean.TRUE);
        return task;
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
