package app.deal.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.ui.ArchiveChatScreen
import app.chat.ui.ChatViewModel

/**
 * The AI chat route's screen under the name and compiled shape the navigation graph calls:
 * [ArchiveChatScreen] with the back and upgrade callbacks; a null [viewModel] takes the screen's
 * default one.
 */
@Suppress("UNCHECKED_CAST")
fun AIChatRouteScreen(
    onClose: () -> Unit,
    onUpgrade: () -> Unit,
    viewModel: ChatViewModel?,
    composer: Composer,
    changed: Int,
) {
    // A @Composable () -> Unit also takes the Composer and change flags, so the cast below lets
    // this plain function run it with the caller's values.
    val content: @Composable () -> Unit = {
        if (viewModel == null) {
            // Leaving viewModel out lets ArchiveChatScreen use its default argument instead of
            // receiving null.
            ArchiveChatScreen(onClose = onClose, onUpgrade = onUpgrade)
        } else {
            ArchiveChatScreen(onClose = onClose, onUpgrade = onUpgrade, viewModel = viewModel)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
