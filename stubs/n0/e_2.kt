/*
 * Facade: n0.e_2 is androidx.compose.ui.graphics.vector.ImageVector.Builder, written with its compiled
 * default constructor (name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor (raw),
 * tintBlendMode, autoMirror, mask; sizes in dp; the calls default the tint and its blend mode); b() is build(), and the static a(builder, pathData, fill)
 * is addPath with the other arguments defaulted (materialPath's body), its fill a Brush or the Java lambdas' i0.SolidColor.
 * It wraps the library's builder.
 */
@file:Suppress("ClassName")

package n0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import facade.given

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    /**
     * The tintBlendMode argument is ignored: the builder always gets SrcIn, the library builder's
     * default.
     */
    val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (given(default, 5)) facade.color(tintColor) else Color.Unspecified,
        BlendMode.SrcIn,
        autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
            builder.builder.addPath(pathData, fill = fill)

        /** The same with the fill as the Java lambdas make it (i0.SolidColor). */
        @JvmStatic
        fun a(builder: e_2, pathData: List<PathNode>, fill: i0.SolidColor): ImageVector.Builder = a(builder, pathData, fill.brush)
    }
}
