/* Facade: app.viewparent.r_2, an R8 merge of app composables; c is GradientBackground(modifier). */
@file:Suppress("ClassName")

package app.viewparent

import androidx.compose.ui.Modifier
import facade.composeContent

object r_2 {
    @JvmStatic
    fun c(modifier: Modifier, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { GradientBackground(modifier) }
}
