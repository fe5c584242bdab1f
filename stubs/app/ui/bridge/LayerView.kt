/*
 * Stand-in for compose-ui's Android-only ViewLayer (unserved on the desktop jars), as
 * app.ui.bridge.ClipOutlineProvider reads it: the layer's outline resolver and the outline it resolves.
 */
package app.ui.bridge

import android.content.Context
import android.graphics.Outline
import android.view.View

abstract class LayerView(context: Context) : View(context) {
    /** compose-ui's OutlineResolver: outline() is the resolved Android outline, null when there is none. */
    fun interface OutlineSource {
        fun outline(): Outline?
    }

    abstract val outlineResolver: OutlineSource
}
