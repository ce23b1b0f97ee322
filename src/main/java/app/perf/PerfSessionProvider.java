/*
 * Builds a PerfSession from seven injected providers: each get() asks every provider for its
 * current value in constructor order, casts it to the type PerfSession expects and returns a new
 * PerfSession, so nothing is cached here.
 */
package app.perf;

import client.ClientConfig;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import inject.Provider;
import network.NetworkTracer;
import shared.PerfSettings;
import tracing.PerfTracer;

public final class PerfSessionProvider implements Provider {

    public final Provider appPerfProvider;
    public final Provider traceProvider;
    public final Provider networkProvider;
    public final Provider fragmentProvider;
    public final Provider remoteConfigProvider;
    public final Provider clientProvider;
    public final Provider sessionManagerProvider;

    public PerfSessionProvider(Provider appPerfProvider, Provider traceProvider, Provider networkProvider,
                               Provider fragmentProvider, Provider remoteConfigProvider,
                               Provider clientProvider, Provider sessionManagerProvider) {
        this.appPerfProvider = appPerfProvider;
        this.traceProvider = traceProvider;
        this.networkProvider = networkProvider;
        this.fragmentProvider = fragmentProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.clientProvider = clientProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // A provider that yields the wrong type fails here with ClassCastException; traceProvider
        // and fragmentProvider must both supply a PerfTracer.
        return new PerfSession(
                (PerfSettings) appPerfProvider.get(),
                (PerfTracer) traceProvider.get(),
                (NetworkTracer) networkProvider.get(),
                (PerfTracer) fragmentProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(),
                (ClientConfig) clientProvider.get(),
                (SessionManager) sessionManagerProvider.get()
        );
    }
}
