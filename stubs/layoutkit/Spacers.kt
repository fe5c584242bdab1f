/* Facade: layoutkit.Spacers is androidx.compose.foundation.layout.SpacerKt (w.c_2.b): spacer(composer, modifier) is Spacer(modifier). */
package layoutkit

import androidx.compose.ui.Modifier

object Spacers {
    fun spacer(composer: P.m_2, modifier: Modifier) = w.c_2.b(composer, modifier)
}
