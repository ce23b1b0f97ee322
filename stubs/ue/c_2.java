package ue;

import se.e_2;
import se.j_2;

/** Kotlin's ContinuationImpl: i is invokeSuspend. */
public abstract class c_2 implements e_2<Object> {
    public final e_2<Object> completion;
    public final j_2 context;

    public c_2(e_2<Object> completion, j_2 context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object i(Object result);
}
