/*
 * Facade: app.handlers.ErrorHandlers.handle is kotlinx-coroutines' callUndeliveredElement (internal): runs a
 * channel's onUndeliveredElement handler on an element and hands what it throws to the context's exception
 * handling (handleCoroutineException), wrapped as the library words it.
 */
package app.handlers

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ErrorHandlers {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handle(callback: (Any?) -> Unit, element: Any?, context: CoroutineContext?) {
        try {
            callback(element)
        } catch (ex: Throwable) {
            // The library wraps it in UndeliveredElementException instead.
            handleCoroutineException(context ?: EmptyCoroutineContext, RuntimeException("Exception in undelivered element handler for $element", ex))
        }
    }
}
