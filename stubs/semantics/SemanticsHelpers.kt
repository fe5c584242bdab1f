/*
 * Facade: semantics.SemanticsHelpers is androidx.compose.ui.semantics.SemanticsPropertiesKt;
 * delegatedProperties is its synthetic $$delegatedProperties array, read reflectively.
 */
package semantics

import kotlin.reflect.KProperty

object SemanticsHelpers {
    @Suppress("UNCHECKED_CAST")
    val delegatedProperties: Array<KProperty<*>>
        get() = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt")
            .getDeclaredField("\$\$delegatedProperties").apply { isAccessible = true }.get(null) as Array<KProperty<*>>
}
