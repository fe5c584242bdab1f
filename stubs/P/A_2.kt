/*
 * Facade: P.A_2 is androidx.compose.runtime.ProvidableCompositionLocal (Java users); a(value) is
 * provides(value). A colour comes as its raw packed value (Long), as the decompiled code keeps colours,
 * and is given to LocalContentColor as Color.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package P

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.material3.LocalContentColor

class A_2(val local: ProvidableCompositionLocal<*>) {
    fun a(value: Any?): ProvidedValue<*> {
        // Only LocalContentColor turns a Long into Color.
        val given = if (value is Long && local === LocalContentColor) facade.color(value) else value
        return (local as ProvidableCompositionLocal<Any?>).provides(given)
    }
}
