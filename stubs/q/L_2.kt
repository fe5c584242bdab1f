/*
 * Facade: q.L_2 is androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState; t is its
 * value holder (the field value$delegate), read with getValue().
 */
@file:Suppress("ClassName")

package q

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State

typealias L_2 = InfiniteTransition.TransitionAnimationState<*, *>

/** The animation state's value holder: the state itself. */
val InfiniteTransition.TransitionAnimationState<*, *>.t: State<*> get() = this

/** The value, as the decompiled code reads the holder (Java's getValue()). */
fun <T> State<T>.getValue(): T = value
