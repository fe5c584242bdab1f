/*
 * Facade: b0.q_2 is androidx.compose.ui.Modifier and b0.n_2 its Companion (the start of a chain). A
 * typealias gives no nested access, so `b0.q_2.Companion` reads the extension below (import b0.Companion);
 * h(other) is then(other).
 */
@file:Suppress("ClassName")

package b0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

typealias n_2 = Modifier.Companion

val Modifier.Companion.Companion: Modifier.Companion get() = this

/** then(other): on the Companion, the other modifier itself. */
fun Modifier.h(other: Modifier): Modifier = then(other)
