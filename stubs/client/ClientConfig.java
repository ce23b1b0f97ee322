package client;

/** Minimal declaration of a firebase-perf internal type, used only by library code copied into app.perf.PerfSessionProvider (ConfigResolver). */
public class ClientConfig {
}
