/* Facade: p.s_2 is androidx.compose.animation.AnimatedVisibilityScope (receiver of AnimatedVisibility content). */
@file:Suppress("ClassName")

package p

typealias s_2 = androidx.compose.animation.AnimatedVisibilityScope
