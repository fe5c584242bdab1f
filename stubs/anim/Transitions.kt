/*
 * Facades: invented names of androidx.compose.animation's content transition classes, as the
 * navigation transition lambdas (NavEntryMapper, NavTransitionSelector) use them: TransitionScope is
 * AnimatedContentTransitionScope (initialState(), targetState()), EnterAnim/ExitAnim are
 * EnterTransition/ExitTransition (NONE = None), SizeAnim is SizeTransform, ContentSwap ContentTransform.
 */
package anim

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

typealias TransitionScope = AnimatedContentTransitionScope<*>

fun AnimatedContentTransitionScope<*>.initialState(): Any? = initialState

fun AnimatedContentTransitionScope<*>.targetState(): Any? = targetState

typealias EnterAnim = EnterTransition

val EnterTransition.Companion.NONE: EnterTransition get() = EnterTransition.None

typealias ExitAnim = ExitTransition

val ExitTransition.Companion.NONE: ExitTransition get() = ExitTransition.None

typealias SizeAnim = SizeTransform

typealias ContentSwap = ContentTransform
