/*
 * Draws a note's content area by passing its six captured values and the composer from p1 to
 * NoteComponents.contentArea. When the p2 flag check and D() both hold, it calls R() instead; p0
 * is ignored and Unit is returned.
 */
package app.stance.ui

import com.selrivel.deal.data.model.VoiceNote
import components.NoteComponents

class ContentAreaItem(
    val voiceNote: VoiceNote,
    val entries: List<*>,
    val count: Int,
    val sectionMap: Map<*, *>,
    val selectedKeys: Set<*>,
    val onAction: Function1<*, *>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val second = p1 as P.m_2
        val intValue = (p2 as Number).toInt()
        // Skip when the composer reports that nothing has changed.
        if ((intValue and 0x11) == 16 && (second as P.q_2).D()) {
            second.R()
        } else {
            NoteComponents.contentArea(voiceNote, entries, count, sectionMap, selectedKeys, onAction, second, 0)
        }
        return Unit
    }
}
