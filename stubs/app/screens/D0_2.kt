/*
 * Facade: app.screens.D0_2, an R8 merge; r is compose-foundation's LazyLayoutItemProvider.findIndexByKey
 * (internal), written (lastKnownIndex, key, itemProvider); d is the app's StepIndicator(current, isLast,
 * onChange) and h the home screen (HomeScreen(navController)), with the composer passed explicitly.
 */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.findIndexByKey

object D0_2 {
    @JvmStatic
    fun r(lastKnownIndex: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int =
        itemProvider.findIndexByKey(key, lastKnownIndex)

    @JvmStatic
    fun d(current: Int, isLast: Boolean, onChange: (Int) -> Unit, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { StepIndicator(current, isLast, onChange) }

    @JvmStatic
    fun h(navController: androidx.navigation.NavController, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { home.HomeScreen(navController) }
}
