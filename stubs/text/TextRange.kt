/* Facade: text.TextRange is androidx.compose.ui.text.TextRange, read for its Companion. */
package text

object TextRange {
    @JvmField
    val Companion: androidx.compose.ui.text.TextRange.Companion = androidx.compose.ui.text.TextRange.Companion
}
