package callables;

import androidx.emoji2.text.y_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

/** Stand-in for Firebase (not served by any registry): the task that applies settings to a remote config (kind 2: setConfigSettings). */
public final class ConfigCallable implements Callable<Object> {
    public final RemoteConfig remoteConfig;
    public final int kind;
    public final y_2 settings;

    public ConfigCallable(RemoteConfig remoteConfig, int kind, y_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.settings = settings;
        return null;
    }
}
