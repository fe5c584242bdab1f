/*
 * Facade: vector.VectorBuilder is androidx.compose.ui.graphics.vector.ImageVector.Builder, made with its
 * compiled default constructor (name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor
 * (raw), tintBlendMode, autoMirror, mask; bit = parameter position). addPath(builder, pathData, fill) is
 * addPath with the other path parameters defaulted; build() gives the ImageVector.
 */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import facade.color
import facade.given

class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (given(default, 5)) color(tintColor) else Color.Unspecified,
        autoMirror = given(default, 7) && autoMirror,
    ).also {
        // BlendMode's constructor is internal to compose-ui: a given blend mode can't be handed on.
        require(!given(default, 6)) { "tintBlendMode $tintBlendMode" }
    }

    fun build(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun addPath(builder: VectorBuilder, pathData: List<*>, fill: Brush) {
            builder.builder.addPath(pathData as List<PathNode>, fill = fill)
        }
    }
}
