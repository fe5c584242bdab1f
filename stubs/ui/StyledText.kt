/* Facade: ui.StyledText is material3's Text(text, modifier, style = …), written with the composer and flags. */
package ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import facade.composeContent

@Suppress("UNUSED_PARAMETER")
fun StyledText(text: String, modifier: Modifier, style: TextStyle, composer: Composer, changed: Int, defaults: Int) {
    composeContent(composer) { Text(text, modifier, style = style) }
}
