package config;

import java.util.HashMap;
import java.util.Map;

import util.ConfigResult;

/**
 * Stand-in for Firebase Performance's ConfigResolver. Performance collection is on, as by
 * default; no value is fetched, so remote values, the metadata value and the device cache are
 * all absent and callers use their fallback.
 */
public final class ConfigReader {
    private static ConfigReader instance;

    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final Store store = new Store();

    public static synchronized ConfigReader getInstance() {
        if (instance == null) {
            instance = new ConfigReader();
        }
        return instance;
    }

    public boolean isEnabled() {
        return true;
    }

    /** The rate from the app's metadata (a percentage); none is set. */
    public ConfigResult fetchRemote(ConfigManager flag) {
        return ConfigResult.absent();
    }

    /** The rate cached on the device by an earlier run. */
    public ConfigResult getConfig(ConfigManager flag) {
        Float cached = store.values.get("com.google.firebase.perf.SessionSamplingRate");
        return cached == null ? ConfigResult.absent() : new ConfigResult(cached);
    }

    public static boolean isValid(float rate) {
        return 0.0f <= rate && rate <= 1.0f;
    }

    /** Remote config values; none are fetched. */
    public static final class RemoteConfig {
        public ConfigResult getFloat(String key) {
            return ConfigResult.absent();
        }
    }

    /** The device cache of resolved values. */
    public static final class Store {
        /**
         * Held in memory only, so values last for the process alone, unlike Firebase Performance's
         * device cache, which keeps them in SharedPreferences across runs.
         */
        public final Map<String, Float> values = new HashMap<>();

        public void put(String key, Float value) {
            values.put(key, value);
        }
    }
}
