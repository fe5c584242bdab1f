/*
 * Facade: runtime.DynamicLocal is androidx.compose.runtime.DynamicProvidableCompositionLocal, written
 * `new DynamicLocal(policy, defaultFactory)` = compositionLocalOf(policy, defaultFactory); the library
 * class is internal, so the facade holds the [local] it builds (P.q_2.l reads it, `provides` sets it).
 * runtime.EqualityPolicy.v is StructuralEqualityPolicy (structuralEqualityPolicy()).
 */
package runtime

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

class DynamicLocal<T>(policy: SnapshotMutationPolicy<T>, defaultFactory: () -> T) {
    /** The library's composition local. */
    val local: ProvidableCompositionLocal<T> = compositionLocalOf(policy, defaultFactory)
}

object EqualityPolicy {
    @JvmField
    val v: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
