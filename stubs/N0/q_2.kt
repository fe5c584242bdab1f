/*
 * Facade: N0.q_2 is androidx.compose.ui.text.font.FontWeight; v and w are two of its Companion
 * constants, read as SemiBold (titles) and Bold (the heavier one).
 */
@file:Suppress("ClassName")

package N0

import androidx.compose.ui.text.font.FontWeight

typealias q_2 = FontWeight

val FontWeight.Companion.v: FontWeight get() = FontWeight.SemiBold

val FontWeight.Companion.w: FontWeight get() = FontWeight.Bold
