package archive

import androidx.compose.runtime.Composer
import app.input.ComposeScreenHelpers
import app.archive.ui.FolderViewModel

/** The ArchiveFolder route's screen, as the navigation graph calls it: ComposeScreenHelpers.ArchiveFolderScreen. */
fun ArchiveFolderScreen(
    onBack: () -> Unit,
    onOpenAiChat: (String) -> Unit,
    onOpenNote: (String) -> Unit,
    viewModel: FolderViewModel?,
    composer: Composer,
    changed: Int
) {
    // All arguments are forwarded in the same order. Only the composer goes through P.facade
    // first.
    ComposeScreenHelpers.ArchiveFolderScreen(onBack, onOpenAiChat, onOpenNote, viewModel, P.facade(composer), changed)
}
