package app.promo;

import kotlin.jvm.internal.Intrinsics;
import ze.l_2;

import l9.e_2;

public final class CallbackAdapter implements e_2 {
    public final l_2 function;
    public final int arity;

    public CallbackAdapter(l_2 function, int arity) {
        this.arity = arity;
        this.function = function;
    }

    @Override
    public final void d(Object obj) {
        // Both branches are identical, so arity does not change behaviour. Each one forwards obj
        // to function.b.
        switch (this.arity) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.b(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.b(obj);
                return;
            }
        }
    }
}
