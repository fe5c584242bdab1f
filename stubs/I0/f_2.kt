/*
 * Facade: I0.f_2 is androidx.compose.ui.text.AnnotatedString; f_2(text, spanStyles, default) its compiled
 * default constructor (mask bit 1 spanStyles, bit 2 paragraphStyles: both left empty when defaulted).
 */
@file:Suppress("FunctionName")

package I0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import facade.given

@Suppress("UNCHECKED_CAST")
fun f_2(text: String, spanStyles: List<*>?, default: Int): AnnotatedString =
    if (given(default, 1)) AnnotatedString(text, spanStyles as List<AnnotatedString.Range<SpanStyle>>) else AnnotatedString(text)
