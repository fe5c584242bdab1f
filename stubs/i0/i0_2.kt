/*
 * Facade: i0.i0_2 is androidx.compose.ui.graphics.GraphicsLayerScope; f sets scaleX (the one scale
 * setter a graphicsLayer block calls), n sets transformOrigin.
 */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

typealias i0_2 = GraphicsLayerScope

fun GraphicsLayerScope.f(scaleX: Float) {
    this.scaleX = scaleX
}

fun GraphicsLayerScope.n(origin: TransformOrigin) {
    transformOrigin = origin
}
