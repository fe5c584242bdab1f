/*
 * Facade: E6.C_2 is androidx.compose.ui.graphics.vector.PathBuilder (in a package otherwise okhttp's),
 * made with an R8 merged-class selector; it wraps the library's builder. j close, k curveTo, l
 * curveToRelative, o horizontalLineTo, p horizontalLineToRelative, q lineTo, r lineToRelative, s moveTo, t moveToRelative,
 * u reflectiveCurveTo, v reflectiveCurveToRelative, x verticalLineTo, y verticalLineToRelative; the field q is its nodes.
 */
@file:Suppress("ClassName")

package E6

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class C_2(@Suppress("UNUSED_PARAMETER") selector: Int) {
    private val builder = PathBuilder()

    @JvmField
    val q: List<PathNode> = builder.nodes

    fun j() = apply { builder.close() }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun o(x: Float) = apply { builder.horizontalLineTo(x) }
    fun p(dx: Float) = apply { builder.horizontalLineToRelative(dx) }
    fun q(x: Float, y: Float) = apply { builder.lineTo(x, y) }
    fun r(dx: Float, dy: Float) = apply { builder.lineToRelative(dx, dy) }
    fun s(x: Float, y: Float) = apply { builder.moveTo(x, y) }
    fun t(dx: Float, dy: Float) = apply { builder.moveToRelative(dx, dy) }
    fun u(x1: Float, y1: Float, x2: Float, y2: Float) = apply { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun v(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun x(y: Float) = apply { builder.verticalLineTo(y) }
    fun y(dy: Float) = apply { builder.verticalLineToRelative(dy) }
}
