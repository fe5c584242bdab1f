/*
 * Facade: P.f0_2 is androidx.compose.runtime.MutableState, the type the decompiled code gives every state
 * it remembers or collects (also collectAsState's State). An interface, so Java sees it: the facades that
 * make states (P.d_2.L/M/P, P5.F_2.p, s1.r_2.p) give the library state behind [facadeState], which reads
 * and writes the library state itself.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package P

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface f0_2<T> : MutableState<T>

private class StateFacade<T>(val state: MutableState<T>) : f0_2<T>, MutableState<T> by state {
    override fun equals(other: Any?) = other is StateFacade<*> && other.state == state
    override fun hashCode() = state.hashCode()
    override fun toString() = state.toString()
}

/** [state] (a library state, mutable behind its State type) under the facade name. */
fun <T> facadeState(state: State<T>): f0_2<T> = state as? f0_2<T> ?: StateFacade(state as MutableState<T>)

/** The state's value setter in the form the decompiled Kotlin calls it (Java's setValue). */
fun <T> f0_2<T>.setValue(value: T) {
    this.value = value
}
