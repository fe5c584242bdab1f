/*
 * Facade: K3.a_2, an R8 merge of material-icons getters: S Icons.Filled.CheckCircle (the checked mark), V
 * Icons.Filled.MoreVert (更多); H is the
 * app's summary meta row (sections, index, provider, onModelClick, modifier) with the composer passed explicitly.
 */
@file:Suppress("ClassName")

package K3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun S(): ImageVector = Icons.Filled.CheckCircle

    @JvmStatic
    fun V(): ImageVector = Icons.Filled.MoreVert

    @JvmStatic
    fun H(
        sections: List<*>, index: Int, provider: app.llm.LlmProvider, onModelClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = facade.composeContent(composer) { app.components.SummaryMetaRow(sections, index, provider, onModelClick, modifier) }
}
