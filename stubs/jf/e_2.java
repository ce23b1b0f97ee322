package jf;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' DiagnosticCoroutineContextException: names the context of a failure. */
public final class e_2 extends RuntimeException {
    /**
     * Not transient here, unlike kotlinx.coroutines, so Java serialization of the exception
     * includes the context.
     */
    public final CoroutineContext context;

    public e_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return this.context.toString();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
