/* Facade: P.t0_2 is androidx.compose.runtime's composition-local map (the value P.q_2.n()/z() give). */
@file:Suppress("ClassName")

package P

typealias t0_2 = androidx.compose.runtime.CompositionLocalMap
