/* Facade: ui.ComposedModifiers is androidx.compose.ui.ComposedModifierKt (b0.a_2): materialize(composer, modifier). */
package ui

import androidx.compose.ui.Modifier

object ComposedModifiers {
    fun materialize(composer: P.m_2, modifier: Modifier): Modifier = b0.a_2.d(composer, modifier)
}
