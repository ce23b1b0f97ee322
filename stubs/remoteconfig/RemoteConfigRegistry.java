package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase (not served by any registry): RemoteConfigComponent; get returns the remote config of one namespace. */
public final class RemoteConfigRegistry {
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
