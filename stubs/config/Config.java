package config;

/** A library configuration value returned by the copied AppBridge surface. */
public class Config {
}
