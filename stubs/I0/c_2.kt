/*
 * Facade: I0.c_2 is androidx.compose.ui.text.AnnotatedString.Builder: d append(text), f pop(index),
 * h pushStyle(style), i toAnnotatedString().
 */
@file:Suppress("ClassName")

package I0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

typealias c_2 = AnnotatedString.Builder

fun AnnotatedString.Builder.d(text: String) = append(text)

fun AnnotatedString.Builder.f(index: Int) = pop(index)

fun AnnotatedString.Builder.h(style: SpanStyle): Int = pushStyle(style)

fun AnnotatedString.Builder.i(): AnnotatedString = toAnnotatedString()
