package hf;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** kotlinx.coroutines' fold operation of foldCopies over the parent context: copies copyable elements for the child. */
public final class o_2 implements Function2<Object, Object, Object> {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        if (contextElement instanceof CopyableThreadContextElement) {
            // kotlinx merges a matching appended element via mergeForChild; here it always copies.
            contextElement = ((CopyableThreadContextElement) contextElement).copyForChild();
        }
        return ((CoroutineContext) accumulated).plus(contextElement);
    }
}
