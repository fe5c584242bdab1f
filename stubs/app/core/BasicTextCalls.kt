/*
 * Facade: app.core.basicText / basicAnnotatedText are foundation's BasicText(String, ...) and
 * BasicText(AnnotatedString, ..., inlineContent, color) in their compiled form (BasicText-VhcvRP8 and
 * BasicText-RWo7tUw: overflow as its int value, then composer, changed and default mask), which the
 * decompiled restart lambdas call; Kotlin reaches that form only by its JVM name.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

private val basicTextKt = Class.forName("androidx.compose.foundation.text.BasicTextKt")

fun basicText(
    text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, color: ColorProducer?,
    composer: Composer, changed: Int, default: Int,
) {
    // The method is looked up by reflection on each call, and an exception from BasicText arrives
    // wrapped in an InvocationTargetException, unlike a direct call.
    basicTextKt.getMethod(
        "BasicText-VhcvRP8", String::class.java, Modifier::class.java, TextStyle::class.java, Function1::class.java,
        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, ColorProducer::class.java, Composer::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    ).invoke(null, text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer, changed, default)
}

fun basicAnnotatedText(
    text: AnnotatedString, modifier: Modifier?, style: TextStyle?, onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, color: ColorProducer?,
    composer: Composer, changed: Int, default: Int,
) {
    basicTextKt.getMethod(
        "BasicText-RWo7tUw", AnnotatedString::class.java, Modifier::class.java, TextStyle::class.java, Function1::class.java,
        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Map::class.java, ColorProducer::class.java, Composer::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    ).invoke(null, text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color, composer, changed, default)
}
