/* Facade: M.TextKt, the name the Java lambdas give androidx.compose.material3.TextKt; b hands on to M.d2_2.b (Text(String, …)). */
@file:Suppress("ClassName")

package M

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Only the String form of Text is offered here, forwarded as is to d2_2.b; the library's TextKt
 * also has the AnnotatedString forms.
 */
object TextKt {
    @JvmStatic
    @JvmName("b") // no mangled name: the Java lambdas call b
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: P.m_2, changed: Int, changed1: Int,
        default: Int,
    ) = d2_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}
