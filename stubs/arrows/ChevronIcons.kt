/*
 * Facade: arrows.ChevronIcons is material-icons' ChevronRightKt, the file of Icons.Outlined.ChevronRight;
 * outlinedChevronRight is its cache of the built ImageVector (private in the library, so kept here), null
 * until the caller builds it.
 */
package arrows

import androidx.compose.ui.graphics.vector.ImageVector

object ChevronIcons {
    var outlinedChevronRight: ImageVector? = null
}
