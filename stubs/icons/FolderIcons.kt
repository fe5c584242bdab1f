/*
 * Facade: icons.FolderIcons is material-icons-extended's FolderKt, the file of Icons.Outlined.Folder;
 * outlinedFolder is its cache of the built ImageVector (private in the library, so kept here), null until
 * the caller builds it.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object FolderIcons {
    var outlinedFolder: ImageVector? = null
}
