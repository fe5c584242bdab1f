/* Facade: P.Z_2 as ComposeScreenHelpers reads it: v is StructuralEqualityPolicy (structuralEqualityPolicy()). */
@file:Suppress("ClassName")

package P

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Z_2 {
    @JvmField
    val v: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
