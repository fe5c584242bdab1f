/*
 * Stand-in for the DisposableEffect result foundation's TextLinkScope returns when an annotator is
 * registered (app.core.StateSetter): dispose() removes that annotator again.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import app.core.LinkedTextState

class DisposeCallback(val state: Any?, val kind: Int, val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        (state as LinkedTextState).annotators.remove(value)
    }
}
