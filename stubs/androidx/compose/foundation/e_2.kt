/* Facade: androidx.compose.foundation.e_2 is IndicationKt; a is LocalIndication. */
@file:Suppress("ClassName")

package androidx.compose.foundation

import androidx.compose.runtime.ProvidableCompositionLocal

object e_2 {
    val a: ProvidableCompositionLocal<Indication> get() = LocalIndication
}
