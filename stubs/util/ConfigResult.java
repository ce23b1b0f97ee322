package util;

/** Stand-in for Firebase Performance's Optional: a config value that may be absent. */
public final class ConfigResult {
    public final Object value;

    public ConfigResult(Object value) {
        this.value = value;
    }

    public static ConfigResult absent() {
        return new ConfigResult(null);
    }

    public boolean isAvailable() {
        return this.value != null;
    }

    public Object get() {
        if (this.value == null) {
            // Firebase throws NoSuchElementException here; this stub, IllegalStateException.
            throw new IllegalStateException("No value present");
        }
        return this.value;
    }
}
