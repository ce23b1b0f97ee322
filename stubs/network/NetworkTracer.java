package network;

/** Minimal declaration of a firebase-perf internal type, used only by library code copied into app.perf.PerfSessionProvider (GaugeManager). */
public class NetworkTracer {
}
