/*
 * Facade: s1.r_2, an R8 merge of top-level functions (survey/minified.md): p collectIsFocusedAsState
 * (foundation FocusInteractionKt), s rememberScrollState, w verticalScroll (ScrollKt, with the mask's
 * defaults), i LazySaveableStateHolderProvider (lazy.layout, internal), r NavController.navigate(route).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import facade.composeContent
import facade.composeValue

/**
 * p and i ignore changed, unlike the library's compiled composables, which use those bits when
 * deciding whether to skip recomposition.
 */
object r_2 {
    @JvmStatic
    fun p(interactionSource: InteractionSource, composer: P.m_2, changed: Int): P.f0_2<Boolean> =
        P.facadeState(composeValue(composer) { interactionSource.collectIsFocusedAsState() })

    @JvmStatic
    fun s(composer: P.m_2): ScrollState = composeValue(composer) { rememberScrollState() }

    @JvmStatic
    fun w(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun i(content: Any, composer: P.m_2, changed: Int) {
        val body = P.composable<@Composable (SaveableStateHolder) -> Unit>(content)
        composeContent(composer) { LazySaveableStateHolderProvider(body) }
    }

    @JvmStatic
    fun r(controller: NavController, route: Any) = controller.navigate(route)
}
