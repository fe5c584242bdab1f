/*
 * Facade: t0.C_2 is androidx.compose.ui.input.pointer.AwaitPointerEventScope; a(pass) is
 * awaitPointerEvent(pass). The scope restricts suspension to its own receiver, and the decompiled caller
 * holds it as a plain parameter, so the facade wraps the scope and makes the call on the JVM level.
 */
@file:Suppress("ClassName")

package t0

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class C_2(private val scope: AwaitPointerEventScope) {
    suspend fun a(pass: PointerEventPass): PointerEvent =
        suspendCoroutineUninterceptedOrReturn { continuation -> PointerScopes.awaitPointerEvent(scope, pass, continuation) }
}
