/*
 * Stand-in for the Android-only compose-ui local LocalContext: the activity hosting the composition
 * (provided by the setContent stand-in, as AndroidComposeView provides it on Android). The file class is
 * named apart so that AndroidCompositionLocals_androidKt can be the object the decompiled code reads.
 */
@file:JvmName("AndroidCompositionLocals")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
