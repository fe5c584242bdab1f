package archive

import androidx.compose.runtime.Composer
import app.input.ComposeScreenHelpers
import screens.ArchiveFolderViewModel

/** The ArchiveFolder route's screen, as the navigation graph calls it: ComposeScreenHelpers.ArchiveFolderScreen. */
fun ArchiveFolderScreen(
    onBack: () -> Unit,
    onOpenAiChat: (String) -> Unit,
    onOpenNote: (String) -> Unit,
    viewModel: ArchiveFolderViewModel?,
    composer: Composer,
    changed: Int
) {
    ComposeScreenHelpers.ArchiveFolderScreen(onBack, onOpenAiChat, onOpenNote, viewModel, P.facade(composer), changed)
}
