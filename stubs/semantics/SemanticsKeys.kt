/*
 * Facade: semantics.SemanticsKeys is androidx.compose.ui.semantics.SemanticsProperties; MARKER is the
 * Unit-valued key a text field's semantics block sets, taken to be Password (the key itself is not
 * known).
 */
package semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    @JvmField
    val MARKER: SemanticsPropertyKey<Unit> = SemanticsProperties.Password
}
