package hf;

/** kotlinx.coroutines' ScopeCoroutine frame, where the walk up the caller frames stops. */
public interface b0_2 extends kotlin.coroutines.jvm.internal.CoroutineStackFrame {
}
