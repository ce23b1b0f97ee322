/*
 * Wraps one Api instance in a final field. Callers start the scan through api by passing a
 * ScanRequest together with the continuation to resume.
 */
package app.coroutine;

import d4.ScanRequest;

/** Holds the scan API whose suspending call SuspendCallLambda awaits. */
public final class ScanService {
    public final Api api;

    public ScanService(Api api) {
        this.api = api;
    }

    /**
     * The suspending scan call in its compiled form: continuation is the caller's
     * kotlin.coroutines.Continuation; scan returns the result, or COROUTINE_SUSPENDED and resumes
     * the continuation later.
     */
    public interface Api {
        Object scan(ScanRequest request, Object continuation);
    }
}
