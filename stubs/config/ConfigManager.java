package config;

/** Stand-in for Firebase Performance's shared config flag holder (one instance, made on first use). */
public final class ConfigManager {
    public static ConfigManager instance;

    public ConfigManager() {
    }
}
