/*
 * Re-enters ArchiveFolderScreen with the same three callbacks and view model when invoked. The
 * stored changed mask is passed with its lowest bit set, through P.d_2.X.
 */
package screens

import P.m_2
import app.archive.ui.FolderViewModel
import app.input.ComposeScreenHelpers

/** Restart lambda of ComposeScreenHelpers.ArchiveFolderScreen (kind 0 the missing-folder exit, 1 the end). */
class ArchiveFolderScreenRestart(
    private val onBack: () -> Unit,
    private val onOpenAiChat: (String) -> Unit,
    private val onOpenNote: (String) -> Unit,
    private val viewModel: FolderViewModel?,
    private val changed: Int,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    override fun invoke(composer: m_2, force: Int) {
        ComposeScreenHelpers.ArchiveFolderScreen(
            onBack, onOpenAiChat, onOpenNote, viewModel, composer, P.d_2.X(changed or 1)
        )
    }
}
