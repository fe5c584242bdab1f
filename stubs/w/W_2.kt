/*
 * Facade: w.RowScopeInstance is androidx.compose.foundation.layout.RowScopeInstance where ComposeScreenHelpers
 * calls it statically; a(modifier) is weight(modifier, 1f, fill = true).
 */
@file:Suppress("ClassName")

package w

object RowScopeInstance {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        with(rowScope) { modifier.weight(1f, true) }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private val rowScope: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
