package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.DealColorPalettes
import app.theme.DealStatus
import com.selrivel.deal.data.model.TaskItem

/** The icon of a callout with a warning key ("exclamationmark.triangle" / "exclamationmark.octagon"). */
fun warningIcon(): ImageVector = Icons.Outlined.WarningAmber

/** The hairline between a card's title and its body. */
@Composable
fun SectionDivider() {
    HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
}

/** A group heading with its item count, in the colour of [status] (e.g. 高优先级 3). */
@Composable
fun SectionHeader(title: String, count: Int, status: DealStatus) {
    // Color(ULong) takes Compose's packed colour value, so foreground must already be in that
    // encoding.
    val color = Color(DealColorPalettes.colorsFor(status).foreground.toULong())
    Text("$title $count", color = color, style = AppTheme.typography.caption)
}

/** One item to check: an accent bar, its title and the timing · owner · reason line. */
@Composable
fun TaskRow(task: TaskItem, accent: Color) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A 3 dp wide bar with a 1.5 dp radius has fully round ends, because the radius is half
        // the width.
        Spacer(
            Modifier.width(3.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(1.5.dp))
                .background(accent),
        )
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(task.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            // Null and empty parts drop out before joining. For example, timing "Fri", owner null
            // and reason "price" give "Fri · price".
            val detail = listOfNotNull(task.timing, task.owner, task.reason).filter { it.isNotEmpty() }.joinToString(" · ")
            // With no parts left, the second line is omitted rather than drawn empty.
            if (detail.isNotEmpty()) {
                Text(detail, color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
            }
        }
    }
}
