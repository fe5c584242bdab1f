/*
 * Stand-in for compose-ui's Android-only ComposeDragShadowBuilder: the drag shadow is the decoration size
 * (a packed geometry Size) with the touch point at its centre, drawn by the compose draw block. The block
 * draws into a compose image (desktop canvas), whose pixels go onto the Android canvas.
 */
package dragdrop

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

class DecorationShadowBuilder(
    private val density: Density,
    decorationSize: Long,
    private val drawDecoration: ((Any?) -> Any?)?
) : View.DragShadowBuilder() {
    private val size = Size(Float.fromBits((decorationSize shr 32).toInt()), Float.fromBits(decorationSize.toInt()))

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(ceil(size.width).toInt(), ceil(size.height).toInt())
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: android.graphics.Canvas) {
        val width = ceil(size.width).toInt()
        val height = ceil(size.height).toInt()
        if (width <= 0 || height <= 0) return
        val image = ImageBitmap(width, height)
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(image), size) { drawDecoration?.invoke(this) }
        val pixels = IntArray(width * height)
        image.readPixels(pixels)
        canvas.drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), 0f, 0f, null)
    }
}
