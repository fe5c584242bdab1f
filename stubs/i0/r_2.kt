/*
 * Facade: i0.r_2 is androidx.compose.ui.graphics.Brush. A typealias gives no nested access, so
 * `i0.r_2.Companion` reads the extension below (import i0.Companion).
 */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.Brush

typealias r_2 = Brush

val Brush.Companion.Companion: Brush.Companion get() = this
