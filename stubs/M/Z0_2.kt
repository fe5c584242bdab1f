/*
 * Facade: M.Z0_2 is material3's OutlinedTextFieldKt; a is OutlinedTextField(value: String, …) in its
 * compiled form (…, composer, changed, changed1, changed2, default), the mask choosing the library's
 * defaults. The slots (label, placeholder, icons, prefix, suffix, supportingText) are decompiled content
 * (X.b_2 and the like), handed to the library through P.composable.
 */
@file:Suppress("ClassName")

package M

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import facade.composeContent
import facade.given

object Z0_2 {
    /**
     * Only default is read and changed, changed1 and changed2 are ignored, so the stub does no
     * skipping of its own, unlike the library's compiled OutlinedTextField, which skips by those
     * bits.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: P.m_2, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composeContent(composer) {
        val single = if (given(default, 17)) singleLine else false
        OutlinedTextField(
            value,
            { onValueChange(it) },
            if (given(default, 2)) modifier!! else Modifier,
            if (given(default, 3)) enabled else true,
            if (given(default, 4)) readOnly else false,
            if (given(default, 5)) textStyle!! else LocalTextStyle.current,
            if (given(default, 6)) slot(label) else null,
            if (given(default, 7)) slot(placeholder) else null,
            if (given(default, 8)) slot(leadingIcon) else null,
            if (given(default, 9)) slot(trailingIcon) else null,
            if (given(default, 10)) slot(prefix) else null,
            if (given(default, 11)) slot(suffix) else null,
            if (given(default, 12)) slot(supportingText) else null,
            if (given(default, 13)) isError else false,
            if (given(default, 14)) visualTransformation!! else VisualTransformation.None,
            if (given(default, 15)) keyboardOptions!! else KeyboardOptions.Default,
            if (given(default, 16)) keyboardActions!! else KeyboardActions.Default,
            single,
            if (given(default, 18)) maxLines else if (single) 1 else Int.MAX_VALUE,
            if (given(default, 19)) minLines else 1,
            if (given(default, 20)) interactionSource else null,
            if (given(default, 21)) shape!! else OutlinedTextFieldDefaults.shape,
            if (given(default, 22)) colors!! else OutlinedTextFieldDefaults.colors(),
        )
    }

    /**
     * A slot arrives untyped: null stays null, the library's no-slot case, and any other value is
     * converted by P.composable rather than taken as a composable lambda.
     */
    private fun slot(content: Any?): (@Composable () -> Unit)? = content?.let { P.composable(it) }
}
