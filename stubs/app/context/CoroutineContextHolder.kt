/* Facade: app.context.CoroutineContextHolder, the name app/ui/bridge gives kotlin.coroutines.CoroutineContext. */
package app.context

typealias CoroutineContextHolder = kotlin.coroutines.CoroutineContext
