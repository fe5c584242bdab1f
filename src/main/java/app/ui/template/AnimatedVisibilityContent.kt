/*
 * Renders ImportSuccessBadge as the content shown inside an AnimatedVisibility scope.
 */
package app.ui.template

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    ImportSuccessBadge()
}
