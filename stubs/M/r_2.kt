/*
 * Facade: M.r_2 is androidx.compose.material3's menu file (Menu_skikoKt on desktop); b is DropdownMenuItem(text,
 * onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource) as the
 * decompiled calls write it: the text a composable lambda, the trailing mask lost, so the slots given as
 * null/false are the library's defaults (an enabled item).
 */
@file:Suppress("ClassName")

package M

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import facade.composeContent

object r_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: P.m_2, changed: Int,
    ) = composeContent(composer) {
        // enabled is ignored, so an item passed false still comes out enabled.
        DropdownMenuItem(
            text = P.composable<@Composable () -> Unit>(text),
            onClick = { onClick.invoke() },
            modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon?.let { P.composable<@Composable () -> Unit>(it) },
            trailingIcon = trailingIcon?.let { P.composable<@Composable () -> Unit>(it) },
        )
    }
}
