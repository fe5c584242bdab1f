/*
 * Facade: D.l_2 is androidx.compose.foundation.text.BasicTextFieldKt; a is BasicTextField(String value, …,
 * decorationBox) in its compiled form (…, composer, changed, changed1, default), the mask choosing the
 * library's defaults; the decoration box is decompiled content (an X.b_2).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package D

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import facade.composeContent
import facade.given

private val plainDecoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() }

object l_2 {
    /**
     * changed and changed1 are never read here, unlike the compiled library function, which uses
     * those bits to decide whether it may skip recomposing when its inputs are unchanged.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
        decorationBox: Any?, composer: P.m_2, changed: Int, changed1: Int, default: Int,
    ) = composeContent(composer) {
        val single = if (given(default, 8)) singleLine else false
        BasicTextField(
            value,
            onValueChange as (String) -> Unit,
            if (given(default, 2)) modifier!! else Modifier,
            if (given(default, 3)) enabled else true,
            if (given(default, 4)) readOnly else false,
            if (given(default, 5)) textStyle!! else TextStyle.Default,
            if (given(default, 6)) keyboardOptions!! else KeyboardOptions.Default,
            if (given(default, 7)) keyboardActions!! else KeyboardActions.Default,
            single,
            if (given(default, 9)) maxLines else if (single) 1 else Int.MAX_VALUE,
            if (given(default, 10)) minLines else 1,
            if (given(default, 11)) visualTransformation!! else VisualTransformation.None,
            if (given(default, 12)) onTextLayout!! else ({}),
            if (given(default, 13)) interactionSource else null,
            if (given(default, 14)) cursorBrush!! else SolidColor(Color.Black),
            if (given(default, 15)) P.composable(decorationBox!!) else plainDecoration,
        )
    }
}
