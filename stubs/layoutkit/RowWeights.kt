/* Facade: layoutkit.RowWeights is androidx.compose.foundation.layout.RowScopeInstance (w.RowScopeInstance): weighted(modifier) is weight(1f, fill = true). */
package layoutkit

import androidx.compose.ui.Modifier

object RowWeights {
    fun weighted(modifier: Modifier): Modifier = w.RowScopeInstance.a(modifier)
}
