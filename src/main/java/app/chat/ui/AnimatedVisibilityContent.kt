/*
 * Kind 0 shows a quota banner with content as its upgrade action; any other kind shows a web
 * search tip with content as its toggle.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedVisibilityContent(
    val content: () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> QuotaBanner(onUpgrade = content)
            else -> WebSearchTip(onToggle = content)
        }
    }
}
