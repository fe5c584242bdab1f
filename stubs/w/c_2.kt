/*
 * Facade: w.c_2, an R8 merge of foundation-layout top-level functions: a BoxWithConstraints (modifier,
 * contentAlignment, propagateMinConstraints, content; default mask dropped, a null alignment is the
 * default TopStart), b Spacer (written (composer, modifier)), f navigationBarsPadding, g statusBarsPadding.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package w

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import facade.composeContent

object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, alignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: P.m_2, changed: Int) {
        val body = P.composable<@Composable BoxWithConstraintsScope.() -> Unit>(content)
        composeContent(composer) {
            BoxWithConstraints(modifier, alignment ?: Alignment.TopStart, propagateMinConstraints, body)
        }
    }

    @JvmStatic
    fun b(composer: P.m_2, modifier: Modifier) = composeContent(composer) { Spacer(modifier) }

    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
