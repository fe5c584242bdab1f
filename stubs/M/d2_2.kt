/*
 * Facade: M.d2_2 is androidx.compose.material3.TextKt; b is Text(String, …) and c Text(AnnotatedString, …,
 * inlineContent, …) in their compiled forms (…, style, composer, changed, changed1, default), the default
 * mask choosing the library's defaults.
 */
@file:Suppress("ClassName")

package M

import P.m_2
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import facade.color
import facade.given
import facade.textOverflow
import facade.textUnit

object d2_2 {
    /**
     * Unlike the library's compiled Text, b opens no group of its own and does no skipping: it
     * reads only default, leaves changed and changed1 unread, and runs the library Text at once
     * with the unwrapped composer.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: m_2, changed: Int, changed1: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (given(default, 1)) modifier!! else Modifier,
                if (given(default, 2)) color(color) else Color.Unspecified,
                if (given(default, 3)) textUnit(fontSize) else TextUnit.Unspecified,
                if (given(default, 4)) fontStyle else null,
                if (given(default, 5)) fontWeight else null,
                if (given(default, 6)) fontFamily else null,
                if (given(default, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(default, 8)) textDecoration else null,
                if (given(default, 9)) textAlign else null,
                if (given(default, 10)) textUnit(lineHeight) else TextUnit.Unspecified,
                if (given(default, 11)) textOverflow(overflow) else TextOverflow.Clip,
                if (given(default, 12)) softWrap else true,
                if (given(default, 13)) maxLines else Int.MAX_VALUE,
                if (given(default, 14)) minLines else 1,
                if (given(default, 15)) onTextLayout else null,
                if (given(default, 16)) style!! else LocalTextStyle.current,
            )
        }
        // The library's Text compares its own arguments, so the lambda gets no changed bits of its own.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), 0)
    }

    /**
     * c does as b for the AnnotatedString form: no group or skipping of its own, changed and
     * changed1 unread, and only default choosing the library's defaults.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: m_2, changed: Int, changed1: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (given(default, 1)) modifier!! else Modifier,
                if (given(default, 2)) color(color) else Color.Unspecified,
                if (given(default, 3)) textUnit(fontSize) else TextUnit.Unspecified,
                if (given(default, 4)) fontStyle else null,
                if (given(default, 5)) fontWeight else null,
                if (given(default, 6)) fontFamily else null,
                if (given(default, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(default, 8)) textDecoration else null,
                if (given(default, 9)) textAlign else null,
                if (given(default, 10)) textUnit(lineHeight) else TextUnit.Unspecified,
                if (given(default, 11)) textOverflow(overflow) else TextOverflow.Clip,
                if (given(default, 12)) softWrap else true,
                if (given(default, 13)) maxLines else Int.MAX_VALUE,
                if (given(default, 14)) minLines else 1,
                if (given(default, 15)) inlineContent!! else emptyMap(),
                if (given(default, 16)) onTextLayout!! else ({}),
                if (given(default, 17)) style!! else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), 0)
    }
}
