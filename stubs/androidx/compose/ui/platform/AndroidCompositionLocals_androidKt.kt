/* Facade: AndroidCompositionLocals_androidKt as the decompiled code reads it; b is LocalContext. */
@file:Suppress("ClassName")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}
