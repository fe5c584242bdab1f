/*
 * Facade: b0.b_2 is androidx.compose.ui.Alignment.Companion: b TopStart, c TopCenter, f Center, k Top,
 * l CenterVertically, n Start.
 */
@file:Suppress("ClassName")

package b0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val c: Alignment = Alignment.TopCenter
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val k: Alignment.Vertical = Alignment.Top
    @JvmField val l: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val n: Alignment.Horizontal = Alignment.Start
}
