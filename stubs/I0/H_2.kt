/*
 * Facade: I0.H_2 is androidx.compose.ui.text.SpanStyle. H_2(…, default) is its compiled default
 * constructor as the decompiled code writes it: color, fontSize, fontWeight, fontStyle, fontSynthesis,
 * fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList,
 * background, textDecoration, shadow, then the mask (bit = the library's parameter position).
 */
@file:Suppress("ClassName", "FunctionName")

package I0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import facade.color
import facade.given
import facade.textUnit

typealias H_2 = SpanStyle

fun H_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, default: Int,
): SpanStyle = SpanStyle(
    color = if (given(default, 0)) color(color) else Color.Unspecified,
    fontSize = if (given(default, 1)) textUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (given(default, 2)) fontWeight else null,
    fontStyle = if (given(default, 3)) fontStyle else null,
    fontSynthesis = if (given(default, 4)) fontSynthesis else null,
    fontFamily = if (given(default, 5)) fontFamily else null,
    fontFeatureSettings = if (given(default, 6)) fontFeatureSettings else null,
    letterSpacing = if (given(default, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
    baselineShift = if (given(default, 8)) baselineShift else null,
    textGeometricTransform = if (given(default, 9)) textGeometricTransform else null,
    localeList = if (given(default, 10)) localeList else null,
    background = if (given(default, 11)) color(background) else Color.Unspecified,
    textDecoration = if (given(default, 12)) textDecoration else null,
    shadow = if (given(default, 13)) shadow else null,
)
