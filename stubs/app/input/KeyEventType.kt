/*
 * Facade: app.input.KeyEventType is compose-ui's KeyEventType (Unknown 0, KeyUp 1, KeyDown 2 packed); has(a, b)
 * compares two packed types (equals-impl0). LetterQuoteView.typeOf(event) is compose-ui Android's KeyEvent.type
 * read off the native key event: down 2, up 1, anything else 0.
 */
package app.input

import android.view.KeyEvent

typealias KeyEventType = androidx.compose.ui.input.key.KeyEventType

fun androidx.compose.ui.input.key.KeyEventType.Companion.has(type: Int, other: Int): Boolean = type == other

fun LetterQuoteView.typeOf(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
