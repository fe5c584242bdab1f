/*
 * Holds one of two callbacks behind a single function type, chosen by kind, so every field is
 * untyped and is cast on use. Kind 0 takes a back stack entry and hands it to the controller along
 * with the entries before it that have not been passed on yet. Any other kind takes a voice note
 * and returns a copy with one section's text stored.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import app.summary.NoteSummaryViewModel
import com.selrivel.deal.data.model.VoiceNote
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Two lambdas sharing one class, selected by [kind]: adding a back stack entry
 * together with the entries before it, or storing a section's content in a voice note.
 */
class EntryArgsLambda(
    val key: Serializable?,
    val entries: Any?,
    val cursor: Serializable?,
    val controller: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = o as NavBackStackEntry
                (key as Ref.BooleanRef).element = true
                @Suppress("UNCHECKED_CAST")
                val c = entries as ArrayList<NavBackStackEntry>
                // The cursor marks where the last slice ended, so each entry takes only the
                // entries after that point, up to and including itself. For example, with entries
                // [A, B, C, D], cursor 1 and entry C at index 2, the slice is [B, C] and the
                // cursor becomes 3. An entry not in the list gets an empty slice and leaves the
                // cursor unchanged.
                val i = c.indexOf(entry)
                val entriesToPop = if (i != -1) {
                    val st = cursor as Ref.IntRef
                    val p = st.element
                    st.element = i + 1
                    c.subList(p, i + 1)
                } else {
                    emptyList()
                }
                (controller as BackStackController).navigateWithEntry(entry.destination, extra as Bundle?, entry, entriesToPop)
                return Unit
            }
            else -> {
                val note = o as VoiceNote
                // Both maps are copied to mutable maps, and a missing map counts as empty, so the
                // note passed in is never changed.
                val modelMap = (note.sectionContentsByModel ?: emptyMap()).toMutableMap()
                val mk = key as String
                val secMap = (modelMap[mk] ?: emptyMap()).toMutableMap()
                val vm = entries as NoteSummaryViewModel
                // The per-model map always gets the text, under a key that the view model builds
                // from the section key and the optional index key.
                secMap[vm.appendStance(key2(), extra2())] = value()
                modelMap[mk] = secMap
                val withSections = (note.sectionContents ?: emptyMap()).toMutableMap()
                val targetKey: String = key2()
                val indexKey: String? = extra2()
                val content: String = value()
                // The flat sectionContents map is written only when there is no index key, so an
                // indexed section goes into the per-model map alone.
                if (indexKey == null) {
                    withSections[targetKey] = content
                }
                return note.copy(
                    sectionContents = withSections,
                    sectionContentsByModel = modelMap,
                )
            }
        }
    }

    private fun key2() = cursor as String
    private fun extra2() = controller as String?
    private fun value() = extra as String
}
