/*
 * Draws a quote container: the caller's content stacked in a column, with a thin rounded bar in
 * the theme's border colour to its left, 10dp apart.
 */
package app.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A quote container: [content] beside a thin bar in the divider colour. */
@Composable
fun LetterQuoteView(content: @Composable () -> Unit) {
    // IntrinsicSize.Min bounds the row's height by its children's intrinsic heights, so the bar's
    // fillMaxHeight stretches exactly to the content's height.
    Row(modifier = Modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Clipping comes before the background so the colour stays inside the rounded shape; the
        // 1.5dp radius is half the 3dp width, which rounds both ends fully.
        Spacer(
            Modifier.width(3.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(1.5.dp))
                .background(AppTheme.colors.border),
        )
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) { content() }
    }
}
