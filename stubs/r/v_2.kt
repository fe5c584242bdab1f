/* Facade: r.v_2 is androidx.compose.foundation.BorderStroke; v_2(width, brush) takes the width in dp. */
@file:Suppress("ClassName", "FunctionName")

package r

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

typealias v_2 = BorderStroke

fun v_2(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)
