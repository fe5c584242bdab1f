/*
 * Picks one of two transition factories for a transition scope and returns whatever that factory
 * returns for the same scope. If host.isPop or suppressFlag holds true, primaryTransition is used;
 * otherwise fallbackTransition. Kind 0 reads the initial entry and any other kind the target
 * entry. That entry's destination must be a ScreenDestination, or the cast throws. The choice
 * itself depends only on the two flags.
 */
package app.voicenote.ui

import anim.TransitionScope
import anim.initialState
import anim.targetState
import functions.Func1
import navigation.BackStackEntry
import navigation.Destination
import navigation.Destinations
import runtime.MutableValue

/**
 * host.isPop and suppressFlag are read as Boolean each time invoke runs, so the choice follows
 * their current values, not the values at construction.
 */
class NavTransitionSelector(
    val host: ScreenNavigator,
    val primaryTransition: Func1,
    val fallbackTransition: Func1,
    val suppressFlag: MutableValue,
    val kind: Int
) : Func1 {

    override fun invoke(p1: Any?): Any? {
        val p = p1 as TransitionScope
        when (kind) {
            0 -> {
                val entry = p.initialState() as BackStackEntry
                val destination = entry.destination as ScreenDestination
                // Either flag alone is enough: with isPop false and suppressFlag true,
                // primaryTransition is still chosen.
                return if (host.isPop.value as Boolean || (suppressFlag.value as Boolean)) {
                    val iterator = Destinations.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Destination
                        if (next is ScreenDestination) {
                            continue
                        } else if (next is GraphDestination) {
                        }
                    }
                    primaryTransition.invoke(p)
                } else {
                    val iterator = Destinations.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Destination
                        if (next is ScreenDestination) {
                            continue
                        } else if (next is GraphDestination) {
                        }
                    }
                    fallbackTransition.invoke(p)
                }
            }
            else -> {
                // Any kind other than 0 reads the target state's entry; the flag test and the two
                // factories are the same as in kind 0.
                val entry = p.targetState() as BackStackEntry
                val destination = entry.destination as ScreenDestination
                return if (host.isPop.value as Boolean || (suppressFlag.value as Boolean)) {
                    val iterator = Destinations.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Destination
                        if (next is ScreenDestination) {
                            continue
                        } else if (next is GraphDestination) {
                        }
                    }
                    primaryTransition.invoke(p)
                } else {
                    val iterator = Destinations.hierarchy(destination).iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next() as Destination
                        if (next is ScreenDestination) {
                            continue
                        } else if (next is GraphDestination) {
                        }
                    }
                    fallbackTransition.invoke(p)
                }
            }
        }
    }
}
