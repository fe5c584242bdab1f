/*
 * Keeps an observable list of summary sections in memory and writes the whole list to persistent
 * storage under one key. The list is loaded once when the store is built, and each add or remove
 * publishes a new list before saving.
 */
package app.summary

import com.selrivel.deal.data.model.SummarySection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import storage.PersistentStore

/**
 * Persists the list of summary sections.
 *
 * When nothing or an empty list is stored, the default presets are used.
 */
class SummaryPromptStore(
    val persistent: PersistentStore
) {

    val serializer = ListSerializer(SummarySection.serializer())

    /**
     * Calls loadSections while the object is being built, so serializer must stay declared above
     * this line or it is still unset when read.
     */
    val _sections = MutableStateFlow(loadSections())
    val sectionsState: StateFlow<List<SummarySection>> = _sections.asStateFlow()

    private fun loadSections(): List<SummarySection> {
        return persistent.read(KEY_SECTIONS, serializer)
            ?.takeIf { it.isNotEmpty() }
            ?: SummarySection.presets
    }

    fun saveSections() {
        persistent.write(KEY_SECTIONS, _sections.value, serializer)
    }

    /** 追加一个分节并保存。 */
    fun addSection(section: SummarySection) {
        _sections.value = _sections.value + section
        saveSections()
    }

    /** 按 id 删除分节并保存。 */
    fun removeSection(id: String) {
        // Removing the last section saves an empty list, which the next load replaces with the
        // presets.
        _sections.value = _sections.value.filterNot { it.id == id }
        saveSections()
    }

    companion object {
        private const val KEY_SECTIONS = "summary_sections_v4"
    }
}
