package app.coroutine;

import d4.ScanRequest;

/** Holds the scan API (a) whose suspending call g SuspendCallLambda awaits. */
public final class ScanService {
    public final Api a;

    public ScanService(Api api) {
        this.a = api;
    }

    /**
     * The suspending scan call in its compiled form: continuation is the caller's
     * kotlin.coroutines.Continuation; g returns the result, or COROUTINE_SUSPENDED and resumes the
     * continuation later.
     */
    public interface Api {
        Object g(ScanRequest request, Object continuation);
    }
}
