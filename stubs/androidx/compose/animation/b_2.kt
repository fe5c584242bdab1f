// Facade: androidx.compose.animation.b_2 is AnimationModifierKt; a(modifier) is animateContentSize() with its defaults.
@file:Suppress("ClassName")

package androidx.compose.animation

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
