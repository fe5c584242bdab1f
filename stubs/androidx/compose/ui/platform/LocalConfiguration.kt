/*
 * Stand-in for the Android-only compose-ui local LocalConfiguration: the configuration of the resources of the
 * context hosting the composition (LocalContext), read as LocalConfiguration.current.
 */
package androidx.compose.ui.platform

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * A plain object here, so it cannot be provided over, unlike compose-ui's LocalConfiguration,
 * which is a CompositionLocal.
 */
object LocalConfiguration {
    val current: Configuration
        @Composable @ReadOnlyComposable get() = LocalContext.current.resources.configuration
}
