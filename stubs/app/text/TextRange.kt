/* Facade: app.text.TextRange is compose-ui-text's TextRange; rangesEqual(a, b) compares two ranges (equals-impl0). */
package app.text

typealias TextRange = androidx.compose.ui.text.TextRange

fun androidx.compose.ui.text.TextRange.Companion.rangesEqual(a: TextRange, b: TextRange): Boolean = a == b
