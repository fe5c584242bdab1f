/*
 * Facade: app.core.ScrollerPosition is foundation's internal androidx.compose.foundation.text.TextFieldScrollerPosition:
 * its Companion, and ScrollerPosition(orientation, offset) its constructor (typed Any here, as the class
 * is module-internal).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition

object ScrollerPosition {
    @JvmField
    val Companion: Any = TextFieldScrollerPosition.Companion

    operator fun invoke(orientation: Orientation, initial: Float): Any = TextFieldScrollerPosition(orientation, initial)
}
