/*
 * Facade: app.voicenote.ui.FocusSearchUtils, merged helpers: isBlankChar is kotlin.text's
 * Char.isWhitespace (CharsKt); isCandidate is compose-ui FocusOwnerImpl.moveFocus's request on a found focus
 * target (FocusTargetNode.requestFocus(direction)).
 */
package app.voicenote.ui

import app.focus.FocusTarget

object FocusSearchUtils {
    @JvmStatic
    fun isBlankChar(ch: Char): Boolean = ch.isWhitespace()

    @JvmStatic
    fun isCandidate(target: FocusTarget?, direction: Int): Boolean? = target!!.requestFocus(direction)
}
