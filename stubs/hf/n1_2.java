package hf;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' UndispatchedCoroutine frame: O saves the thread context to restore later. */
public abstract class n1_2 implements kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    public CoroutineContext savedContext;
    public Object savedOldValue;

    public void O(CoroutineContext context, Object oldValue) {
        this.savedContext = context;
        this.savedOldValue = oldValue;
    }
}
