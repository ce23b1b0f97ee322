package app.perf;

import client.ClientConfig;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import network.NetworkTracer;
import shared.PerfSettings;
import tracing.PerfTracer;

/** Minimal declaration of a firebase-perf internal type, used only by library code copied into app.perf.PerfSessionProvider (FirebasePerformance). */
public class PerfSession {
    /**
     * This stub ignores every argument, while FirebasePerformance's constructor keeps and
     * initialises with them.
     */
    public PerfSession(PerfSettings settings, PerfTracer tracer, NetworkTracer networkTracer, PerfTracer fragmentTracer,
                       RemoteConfigManager remoteConfigManager, ClientConfig clientConfig, SessionManager sessionManager) {
    }
}
