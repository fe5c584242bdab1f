/*
 * Facade: I0.V_2 is androidx.compose.ui.text.TextStyle. V_2(…, default) is its compiled default
 * constructor as the decompiled code writes it: color, fontSize, fontWeight, fontStyle, fontFamily,
 * letterSpacing, textAlign, lineHeight, then the mask (bit = the library's parameter position).
 */
@file:Suppress("ClassName", "FunctionName")

package I0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import facade.color
import facade.given
import facade.textAlign
import facade.textUnit

typealias V_2 = TextStyle

fun V_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, default: Int,
): TextStyle {
    return TextStyle(
        color = if (given(default, 0)) color(color) else Color.Unspecified,
        fontSize = if (given(default, 1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(default, 2)) fontWeight else null,
        fontStyle = if (given(default, 3)) fontStyle else null,
        fontFamily = if (given(default, 5)) fontFamily else null,
        letterSpacing = if (given(default, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (given(default, 15)) textAlign(textAlign) else TextAlign.Unspecified,
        lineHeight = if (given(default, 17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )
}
