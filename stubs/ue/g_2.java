package ue;

import se.e_2;

/** Kotlin's RestrictedContinuationImpl: i is invokeSuspend. */
public abstract class g_2 implements e_2<Object> {
    public final e_2<Object> completion;

    public g_2(e_2<Object> completion) {
        this.completion = completion;
    }

    public abstract Object i(Object result);
}
