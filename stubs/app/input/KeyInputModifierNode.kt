/*
 * Stand-in for app.input.KeyInputModifierNode = Android compose-ui's androidx.compose.ui.input.key.KeyInputModifierNode
 * in its compiled form: on Android the compose KeyEvent is a value class over android.view.KeyEvent, so the
 * callbacks take the platform event (the desktop jar's interface takes an AWT-backed event instead).
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.node.DelegatableNode

interface KeyInputModifierNode : DelegatableNode {
    fun onKeyEvent(event: KeyEvent): Boolean

    fun onPreKeyEvent(event: KeyEvent): Boolean
}
