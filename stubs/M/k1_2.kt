/*
 * Facade: M.k1_2 is androidx.compose.material3.ProgressIndicatorKt; a is CircularProgressIndicator(
 * modifier, color, strokeWidth, trackColor, strokeCap) in its compiled form, the mask choosing defaults.
 */
@file:Suppress("ClassName")

package M

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import facade.color
import facade.composeContent
import facade.given

object k1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: P.m_2,
        changed: Int, default: Int,
    ) = composeContent(composer) {
        // strokeCap indexes Butt, Round and Square, so a value outside 0 to 2 throws here, unlike
        // the library, which takes any StrokeCap.
        CircularProgressIndicator(
            if (given(default, 0)) modifier!! else Modifier,
            if (given(default, 1)) color(color) else ProgressIndicatorDefaults.circularColor,
            if (given(default, 2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            if (given(default, 3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            if (given(default, 4)) listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap]
            else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
        )
    }
}
