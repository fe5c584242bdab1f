package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import facade.composeContent

/** The action row in the compiled form the lambdas call it, composer passed explicitly (TagActionFunction, other kinds). */
object ActionRows {
    @JvmStatic
    fun ActionRow(text: String, onClick: () -> Unit, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { ActionRow(text, onClick) }
}

/** 一行可点的操作：左边文字，右边箭头。 */
@Composable
fun ActionRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppTheme.colors.textTertiary)
    }
}
