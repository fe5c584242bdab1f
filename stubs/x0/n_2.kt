/* Facade: x0.n_2 is androidx.compose.ui.layout.ContentScale.Companion; c is read as Fit (the logo images). */
@file:Suppress("ClassName")

package x0

import androidx.compose.ui.layout.ContentScale

object n_2 {
    @JvmField
    val c: ContentScale = ContentScale.Fit
}
