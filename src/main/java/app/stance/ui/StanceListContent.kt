/*
 * Fills a LazyListScope by passing x.h.J four distinct string keys, in order: a ConstantHolder
 * default style, FieldListContent, StanceRowContent and ContentAreaItem. entries and count go to
 * both the field list and the content area. The last three lambdas are wrapped through X.b_2, each
 * with its own numeric constant. obj must be a LazyListScope or the cast throws.
 */
package app.stance.ui

import P.f0_2
import com.selrivel.deal.data.model.VoiceNote
import app.ui.template.StanceRowContent
import app.report.FieldListContent
import app.llm.LlmProvider

class StanceListContent(
    val entries: List<*>,
    val count: Int,
    val model: LlmProvider,
    val expandedState: f0_2<*>,
    val stance: String,
    val stanceState: f0_2<*>,
    val voiceNote: VoiceNote,
    val sectionMap: Map<*, *>,
    val selectedKeys: Set<*>,
    val onAction: Function1<*, *>,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val entry = obj as androidx.compose.foundation.lazy.LazyListScope
        val first = ConstantHolder.defaultStyle
        x.h.J(entry, "ai-summary-top", first, 2)
        val first2 = FieldListContent(entries, count, model, expandedState)
        x.h.J(entry, "top-meta", X.b_2(756033992, first2, true), 2)
        val first3 = StanceRowContent(stance, 1, stanceState)
        x.h.J(entry, "stance-row", X.b_2(-1186075063, first3, true), 2)
        val first4 = ContentAreaItem(voiceNote, entries, count, sectionMap, selectedKeys, onAction)
        x.h.J(entry, "content-area", X.b_2(1166783178, first4, true), 2)
        return Unit
    }
}
