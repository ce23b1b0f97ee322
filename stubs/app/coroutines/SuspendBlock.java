package app.coroutines;

import app.continuation.Completion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda (arity 2: scope and continuation) under the name the code calls. The
 * coroutine runtime creates the body through create(Object, Continuation); that hands on to the
 * subclass's create(Object, Completion), wrapping a runtime continuation when needed.
 */
public abstract class SuspendBlock extends SuspendLambda implements Completion {

    public SuspendBlock(Completion completion) {
        super(2, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Completion target = completion instanceof Completion ? (Completion) completion : new Handoff((Continuation<Object>) completion);
        return (Continuation) create(value, target);
    }

    /** Hands resumption on to the coroutine runtime's continuation. */
    static final class Handoff implements Completion {
        final Continuation<Object> delegate;

        Handoff(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
