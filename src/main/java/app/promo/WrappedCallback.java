package app.promo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks one of three behaviours for invoke, and payload is read as a different type in each.
 */
public final class WrappedCallback extends app.clean.model.LambdaBase implements Function1<Object, Object> {
    public final Object payload;
    public final int kind;

    public WrappedCallback(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Acts only when the argument's b equals 11. Every case-0 call returns Unit.INSTANCE.
                if (((ma.a_2) obj).b == 11) {
                    ((ma.d_2) this.payload).a();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // An identity check, so a collection holding itself prints a placeholder instead
                // of recursing while rendered.
                if (obj == ((kotlin.collections.AbstractCollection) this.payload)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            }
            default: {
                // Copies the throwable through the payload function; the copy is kept only if its message matches.
                Throwable cause = (Throwable) obj;
                Object result;
                try {
                    Throwable copy = (Throwable) ((Function1) this.payload).invoke(cause);
                    result = copy;
                    // The copy is kept if its message equals the original's message, or equals the
                    // original's toString().
                    if (!Intrinsics.areEqual(cause.getMessage(), copy.getMessage()) && !Intrinsics.areEqual(copy.getMessage(), cause.toString())) {
                        result = null;
                    }
                } catch (Throwable th) {
                    // A null copy or a throwing payload function lands here. The result is then
                    // ResultKt.createFailure's value, and that becomes null when it is a Result.Failure.
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof kotlin.Result.Failure) {
                    result = null;
                }
                return (Throwable) result;
            }
        }
    }
}
