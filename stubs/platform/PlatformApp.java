package platform;

import components.ComponentLookup;

import remoteconfig.RemoteConfigRegistry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase (not served by any registry): FirebaseApp, the default app; its components hold the remote-config registry. */
public final class PlatformApp {
    private static PlatformApp instance;

    public final ComponentLookup components = new Components();

    private PlatformApp() {
    }

    public static synchronized PlatformApp getInstance() {
        if (instance == null) {
            instance = new PlatformApp();
        }
        return instance;
    }

    public void checkNotDeleted() {
    }

    /** The registered components, one instance per class. */
    public static final class Components implements ComponentLookup {
        private final Map<Class<?>, Object> registered = new HashMap<>();

        Components() {
            registered.put(RemoteConfigRegistry.class, new RemoteConfigRegistry());
        }

        @Override
        public synchronized <T> T get(Class<T> type) {
            return type.cast(registered.get(type));
        }
    }
}
