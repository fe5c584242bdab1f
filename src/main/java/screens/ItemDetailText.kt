/*
 * Shows either an opened archive item's title or its body text, chosen by kind. Kind 0 shows
 * detail.title and any other value shows detail.content.
 */
package screens

import P.m_2
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ItemDetail

/** The preview dialog's title (kind 0) and scrollable text (kind 1) of an opened archive item. */
class ItemDetailText(
    private val detail: ItemDetail,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        val content: @Composable () -> Unit = {
            if (kind == 0) {
                Text(detail.title)
            } else {
                // The body is capped at 420 dp and scrolls within that cap, so long content keeps
                // the dialog bounded. The remembered scroll state survives recomposition.
                Text(detail.content, Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()))
            }
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
