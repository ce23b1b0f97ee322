/*
 * Base for serializable function objects that carry a fixed arity given at construction. toString
 * hands rendering to LambdaRenderer and checks the result, throwing rather than returning null.
 */
package app.clean.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;


public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        ReflectionHolder.factory.getClass();
        String rendered = LambdaRenderer.render(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}
