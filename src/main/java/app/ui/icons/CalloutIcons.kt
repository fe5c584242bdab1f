package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a callout with the "heart" key (as CalloutCard draws it). */
fun heartIcon(): ImageVector = Icons.Outlined.FavoriteBorder

/** The icon of a callout with the "info.circle" key or an unknown one. */
fun infoIcon(): ImageVector = Icons.Outlined.Info
