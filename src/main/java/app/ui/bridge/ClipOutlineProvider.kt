/*
 * Supplies a view's outline. Kind 0 copies the outline resolved by a LayerView, and every other
 * kind sets a rectangle covering the view's bounds with alpha 0. With alpha 0 the shape still
 * defines the outline, but any shadow cast from it is fully transparent.
 */
package app.ui.bridge

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ClipOutlineProvider(@JvmField val kind: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                // The non-null assertion throws if the resolver has no outline when Android asks
                // for one.
                val layerOutline = (view as LayerView).outlineResolver.outline()!!
                outline.set(layerOutline)
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
            2 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
            else -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
        }
    }
}
