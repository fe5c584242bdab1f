/* Facade: w.W_2 is androidx.compose.foundation.layout.RowScope (Button content's receiver). */
@file:Suppress("ClassName")

package w

typealias W_2 = androidx.compose.foundation.layout.RowScope

/**
 * W_2 where ComposeScreenHelpers calls it statically: androidx.compose.foundation.layout.RowScopeInstance,
 * whose a(modifier) is weight(modifier, 1f, fill = true).
 */
object RowScopeInstance {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        with(rowScope) { modifier.weight(1f, true) }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private val rowScope: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
