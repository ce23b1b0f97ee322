package hf;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * kotlinx.coroutines' fold operations of foldCopies: d tells whether a context has copyable
 * thread-context elements, c adds each element to the accumulated context, copied for a child.
 */
public final class n_2 implements Function2<Object, Object, Object> {
    public static final n_2 c = new n_2(0);
    public static final n_2 d = new n_2(1);

    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (kind == 1) {
            return ((Boolean) accumulated) || element instanceof CopyableThreadContextElement;
        }
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        if (contextElement instanceof CopyableThreadContextElement) {
            contextElement = ((CopyableThreadContextElement) contextElement).copyForChild();
        }
        return ((CoroutineContext) accumulated).plus(contextElement);
    }
}
