/* Facade: text.LayoutResult is androidx.compose.ui.text.TextLayoutResult. */
package text

typealias LayoutResult = androidx.compose.ui.text.TextLayoutResult
