/*
 * Facade: r6.p_2 is kotlinx.coroutines.CoroutineDispatcher, named by the `{ it as? CoroutineDispatcher }`
 * lambda of CoroutineDispatcher.Key that NavMiscLambda kind 22 carries (r6 is kotlinx.coroutines).
 */
@file:Suppress("ClassName")

package r6

typealias p_2 = kotlinx.coroutines.CoroutineDispatcher
