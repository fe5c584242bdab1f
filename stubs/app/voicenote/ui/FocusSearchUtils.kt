/*
 * Facade: app.voicenote.ui.FocusSearchUtils, merged helpers: isBlankChar is kotlin.text's
 * Char.isWhitespace (CharsKt).
 */
package app.voicenote.ui

object FocusSearchUtils {
    @JvmStatic
    fun isBlankChar(ch: Char): Boolean = ch.isWhitespace()
}
