/*
 * Facade: M.k0_2, an R8 merge of material3's AlertDialog (a), Button (b) and TextButton (e), in their
 * compiled forms (…, composer, changed…, default), the mask choosing the library's defaults. The slots
 * are decompiled content (X.b_2 and the like), handed to the library through P.composable.
 */
@file:Suppress("ClassName")

package M

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import facade.color
import facade.composeContent
import facade.given

object k0_2 {
    /**
     * In a, b and e only default is read and the changed masks are ignored, so the stub does no
     * skipping of its own, unlike the library's compiled AlertDialog and buttons.
     */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
        composer: P.m_2, changed: Int, changed1: Int, default: Int,
    ) = composeContent(composer) {
        AlertDialog(
            onDismissRequest,
            slot(confirmButton)!!,
            if (given(default, 2)) modifier!! else Modifier,
            if (given(default, 3)) slot(dismissButton) else null,
            if (given(default, 4)) slot(icon) else null,
            if (given(default, 5)) slot(title) else null,
            if (given(default, 6)) slot(text) else null,
            if (given(default, 7)) shape!! else AlertDialogDefaults.shape,
            if (given(default, 8)) color(containerColor) else AlertDialogDefaults.containerColor,
            if (given(default, 9)) color(iconContentColor) else AlertDialogDefaults.iconContentColor,
            if (given(default, 10)) color(titleContentColor) else AlertDialogDefaults.titleContentColor,
            if (given(default, 11)) color(textContentColor) else AlertDialogDefaults.textContentColor,
            if (given(default, 12)) tonalElevation.dp else AlertDialogDefaults.TonalElevation,
            if (given(default, 13)) properties!! else DialogProperties(),
        )
    }

    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: P.m_2, changed: Int, default: Int,
    ) = composeContent(composer) {
        // content arrives untyped and is cast through P.composable to a RowScope receiver lambda,
        // where the library's Button takes that lambda directly.
        Button(
            onClick,
            if (given(default, 1)) modifier!! else Modifier,
            if (given(default, 2)) enabled else true,
            if (given(default, 3)) shape!! else ButtonDefaults.shape,
            if (given(default, 4)) colors!! else ButtonDefaults.buttonColors(),
            if (given(default, 5)) elevation else ButtonDefaults.buttonElevation(),
            if (given(default, 6)) border else null,
            if (given(default, 7)) contentPadding!! else ButtonDefaults.ContentPadding,
            if (given(default, 8)) interactionSource else null,
            P.composable<@Composable RowScope.() -> Unit>(content),
        )
    }

    @JvmStatic
    fun e(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: P.m_2, changed: Int, default: Int,
    ) = composeContent(composer) {
        TextButton(
            onClick,
            if (given(default, 1)) modifier!! else Modifier,
            if (given(default, 2)) enabled else true,
            if (given(default, 3)) shape!! else ButtonDefaults.textShape,
            if (given(default, 4)) colors!! else ButtonDefaults.textButtonColors(),
            if (given(default, 5)) elevation else null,
            if (given(default, 6)) border else null,
            if (given(default, 7)) contentPadding!! else ButtonDefaults.TextButtonContentPadding,
            if (given(default, 8)) interactionSource else null,
            P.composable<@Composable RowScope.() -> Unit>(content),
        )
    }

    /**
     * A null slot stays null, the library's no-slot case; any other value is converted by
     * P.composable instead of being taken as a composable lambda.
     */
    private fun slot(content: Any?): (@Composable () -> Unit)? = content?.let { P.composable(it) }
}
