/*
 * Draws the one-line count header above a lazy-list section as a composable function object.
 * invoke branches on kind, puts items.size into a Chinese label and styles it. Only the
 * selected-files header gets padding and the secondary text colour, while the folder and file
 * headers share a bold dark grey style.
 */
package app.files

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Header text of the file lists; [kind] picks which header is shown. */
class SelectionHeaderContent(
    val kind: Int,   // 0 = selected file count, 1 = folders, otherwise files
    val items: List<*>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // Three items give 已选择 3 个文件, and the count is read on each composition.
                val label = "已选择 ${items.size} 个文件"
                val font = 13.sp
                Text(label,
                    Modifier.padding(start = 20.dp, top = 16.dp, bottom = 6.dp),
                    style = TextStyle(
                        color = colorTextSecondary,
                        fontSize = font,
                        fontWeight = FontWeight.SemiBold))
            }
            // Kind 1 and the fallback differ only in their label text.
            1 -> {
                val label = "文件夹 (${items.size})"
                val font = 13.sp
                Text(label,
                    style = TextStyle(
                        color = Color(0xFF4A4A4A),
                        fontSize = font,
                        fontWeight = FontWeight.Bold))
            }
            else -> {
                // Reached by any kind other than 0 or 1, negatives included.
                val label = "文件 (${items.size})"
                val font = 13.sp
                Text(label,
                    style = TextStyle(
                        color = Color(0xFF4A4A4A),
                        fontSize = font,
                        fontWeight = FontWeight.Bold))
            }
        }
    }
}
