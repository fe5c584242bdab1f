/* Facade: noteicons.NoteIcons is a material-icons getter; noteIcon() is Icons.Outlined.Mic, the voice-note (recording) icon. */
package noteicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.ui.graphics.vector.ImageVector

object NoteIcons {
    fun noteIcon(): ImageVector = Icons.Outlined.Mic
}
