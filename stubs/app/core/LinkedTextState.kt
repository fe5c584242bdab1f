/*
 * Stand-in for foundation's internal TextLinkScope (app.core.StateCheck/StateSetter): the text being
 * laid out, the last layout result and the registered annotators, the members those files use.
 */
package app.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class LinkedTextState(val text: AnnotatedString) {
    val textLayoutResult = mutableStateOf<TextLayoutResult?>(null)
    val annotators = mutableStateListOf<Function1<Any?, Any?>?>()
}
