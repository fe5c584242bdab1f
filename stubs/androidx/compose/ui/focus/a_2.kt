/* Facade: androidx.compose.ui.focus.a_2 is FocusRequesterModifierKt; a is Modifier.focusRequester(requester). */
@file:Suppress("ClassName")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
