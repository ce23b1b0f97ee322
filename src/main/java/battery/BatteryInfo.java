/*
 * Mutable value holder. Numbers start at 0 and the text fields are never null before being set.
 */
package battery;

/**
 * One reading of the battery broadcast, made by KindReceiver kind 15 and shown by the battery
 * screen. Capacities are in mAh.
 */
public final class BatteryInfo {
    public int level;
    public String health = "";
    /** Volts. */
    public float voltage;
    /** Degrees Celsius. */
    public float temperature;
    public String technology = "";
    public int totalCapacity;
    public int currentCapacity;
}
