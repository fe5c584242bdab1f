/* Facade: ui.UiModifier is androidx.compose.ui.Modifier; Companion is the empty Modifier. */
package ui

import androidx.compose.ui.Modifier

object UiModifier {
    val Companion: Modifier = Modifier
}
