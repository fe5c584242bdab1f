/*
 * Facade: X.b_2 is androidx.compose.runtime.internal.ComposableLambdaImpl, written (key, block, tracked);
 * X.h.c is ComposableLambdaKt.rememberComposableLambda. Each holds the library's ComposableLambda over
 * the decompiled block, which gets a facade composer (P.FacadeLambda). An X.b_2 is a composable lambda
 * of arity 0 and 1, so Kotlin passes it where the library wants `@Composable () -> Unit` or
 * `@Composable Scope.() -> Unit`; for other composable types, P.composable(x) gives its [lambda].
 * LambdaBase carries the erased invoke methods the library and the decompiled callers use.
 */
@file:Suppress("ClassName")

package X

import P.FacadeLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class b_2 private constructor(lambda: ComposableLambda, /** The decompiled block it holds. */ val block: Any) :
    LambdaBase(lambda), @Composable () -> Unit, @Composable (Any?) -> Unit {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, FacadeLambda(block)), block)

    internal constructor(key: Int, block: Any, composer: P.m_2) :
        this(composableLambda(composer.composer, key, true, FacadeLambda(block)), block)

    // Calls from Kotlin composables; the lambda works out its own changed bits.
    @Composable @NonRestartableComposable
    override fun invoke() {
        lambda.invoke(currentComposer, 0)
    }

    @Composable @NonRestartableComposable
    override fun invoke(p1: Any?) {
        lambda.invoke(p1, currentComposer, 0)
    }
}

object h {
    @JvmStatic
    fun c(key: Int, block: Any, composer: P.m_2): b_2 = b_2(key, block, composer)
}
