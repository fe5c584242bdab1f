// Facade part of X.b_2 (ComposableLambdaImpl): the erased FunctionN.invoke methods the library and the
// decompiled callers call, handing on to the library's ComposableLambda with the library's composer
// (a facade composer is unwrapped). Java, because a Kotlin class that is a composable lambda can't
// declare them; the Kotlin compiler leaves them out of such a class.
package X;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LambdaBase {
    public final ComposableLambda lambda;

    protected LambdaBase(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(P.ComposerKt.unwrap(composer), (Integer) changed);
    }

    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, P.ComposerKt.unwrap(composer), (Integer) changed);
    }

    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, P.ComposerKt.unwrap(composer), (Integer) changed);
    }

    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return lambda.invoke(p1, p2, p3, P.ComposerKt.unwrap(composer), (Integer) changed);
    }
}
