/*
 * Forwards key and pre-key events to settable callback fields, wrapping each event in a new
 * KeyEventWrapper.
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Node] that invokes callbacks when a [KeyEvent] is received.
 */
class KeyInputNode : Modifier.Node(), KeyInputModifierNode {
    @JvmField
    var keyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    @JvmField
    var preKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * With no callback set, both handlers return false; otherwise the callback's result is
     * returned unchanged.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        val callback = keyEventCallback
        return if (callback != null) callback.invoke(KeyEventWrapper(event)) else false
    }

    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        val callback = preKeyEventCallback
        return if (callback != null) {
            callback.invoke(KeyEventWrapper(event))
        } else {
            false
        }
    }
}
