/* Facade: scroll.Scrolling is androidx.compose.foundation.ScrollKt (s1.r_2): rememberScrollState(composer), verticalScroll(modifier, state). */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier

object Scrolling {
    fun rememberScrollState(composer: P.m_2): ScrollState = s1.r_2.s(composer)
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = s1.r_2.w(modifier, state)
}
