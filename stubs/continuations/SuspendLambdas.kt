// Helper for the SuspendLambda facade: runs a decompiled suspend body from Kotlin with the caller's
// continuation under the completion names the body expects.
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
suspend fun <T> SuspendLambda.run(scope: Any?): T = suspendCoroutineUninterceptedOrReturn { cont: Continuation<T> ->
    (this as Function2<Any?, Any?, Any?>).invoke(scope, SuspendLambda.Completion(cont as Continuation<Any?>))
} as T
