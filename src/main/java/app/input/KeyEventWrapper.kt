/*
 * Value wrapper whose equality and hash code come only from the wrapped native KeyEvent, so two
 * wrappers of the same event compare equal.
 */
package app.input

import android.view.KeyEvent

/**
 * Wraps Android's native key event.
 */
class KeyEventWrapper(@JvmField val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
