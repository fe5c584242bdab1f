/*
 * Stand-in for androidx.activity.compose.setContent: the host has no window to compose into, so the
 * activity's content is kept for a host-side harness, which renders it with
 * `runComposeUiTest { setContent(ActivityContents.of(activity)) }`. The kept content provides what the
 * activity's ComposeView provides on Android: LocalContext, LocalLifecycleOwner and LocalViewModelStoreOwner.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.WeakHashMap

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    ActivityContents.contents[this] = {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            content = content,
        )
    }
}

/** The content each activity set, for the host-side harness. */
object ActivityContents {
    internal val contents = WeakHashMap<ComponentActivity, @Composable () -> Unit>()

    fun of(activity: ComponentActivity): @Composable () -> Unit =
        contents[activity] ?: error("${activity.javaClass.name} has not set its content")
}
