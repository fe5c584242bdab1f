/*
 * Facade: app.core.TextBreaks is foundation's internal StringHelpers: precedingBreak(index, text) is
 * text.findPrecedingBreak(index), followingBreak(index, text) text.findFollowingBreak(index).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.findPrecedingBreak

object TextBreaks {
    @JvmStatic
    fun precedingBreak(index: Int, text: String): Int = text.findPrecedingBreak(index)

    @JvmStatic
    fun followingBreak(index: Int, text: String): Int = text.findFollowingBreak(index)
}
