/* Facade: textstyles.TextLook is androidx.compose.ui.text.TextStyle; TextLook(…, default) is I0.V_2's compiled default constructor. */
@file:Suppress("FunctionName")

package textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

typealias TextLook = TextStyle

fun TextLook(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, default: Int,
): TextStyle = I0.V_2(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, default)
