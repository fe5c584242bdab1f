/*
 * Facade: b0.a_2 is androidx.compose.ui.ComposedModifierKt; d(composer, modifier) materializes the
 * modifier for the node being emitted (Composer.materialize, the public form of materializeModifier).
 */
@file:Suppress("ClassName")

package b0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun d(composer: P.m_2, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}
