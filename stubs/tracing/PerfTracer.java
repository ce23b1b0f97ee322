package tracing;

/** Minimal declaration of a firebase-perf internal type, used only by library code copied into app.perf.PerfSessionProvider (a Provider-backed component). */
public class PerfTracer {
}
