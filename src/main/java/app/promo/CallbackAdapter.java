/*
 * Adapts a Kotlin Function1 to the e_2 interface: each call to d passes its argument straight to
 * the wrapped function and drops the function's return value.
 */
package app.promo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l9.e_2;

public final class CallbackAdapter implements e_2 {
    public final Function1<Object, Object> function;
    public final int arity;

    public CallbackAdapter(Function1<Object, Object> function, int arity) {
        this.arity = arity;
        this.function = function;
    }

    @Override
    public final void d(Object obj) {
        // Both branches are identical, so arity does not change behaviour. Each one forwards obj
        // to function.invoke.
        switch (this.arity) {
            case 0: {
                // Fails before invoke when function is null, so the call never gets a null
                // receiver.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
        }
    }
}
