/* Facade: lambdas.ComposableLambdas is androidx.compose.runtime.internal.ComposableLambdaKt (X.h): rememberLambda is rememberComposableLambda. */
package lambdas

object ComposableLambdas {
    fun rememberLambda(key: Int, block: Any, composer: P.m_2): X.b_2 = X.h.c(key, block, composer)
}
