/*
 * Stand-in for the Android-only compose-ui local LocalContext: the activity hosting the composition
 * (provided by the setContent stand-in, as AndroidComposeView provides it on Android).
 */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }
