/*
 * Holds the note detail screen's state as StateFlows and turns its actions into writes on
 * NotesStore, SummaryPromptStore, the provider settings and the audio player. Section generation
 * runs through toggleSummary. changeStance and generateSection call it. It looks for stored
 * content under the current model id and the appendStance key, marks the tag in _generatingState,
 * runs summarize in viewModelScope and stores the reply with withSection. Each section-config
 * method replaces the store's _sections list and then calls saveSections. Export is guarded by
 * _exportState, and onCleared resets the shared player.
 */
package app.summary

import android.content.Context
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayer
import app.llm.LlmProvider
import app.llm.ProviderSettings
import archive.ArchiveStore
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.NotesStore
import summary.SummaryResult
import summary.SummaryService

/**
 * 笔记详情 ViewModel：原文与播放、说话人改名、导出与删除、按分节生成 AI 总结，以及总结分节的配置。
 *
 * The note is the route's "noteId". Generated sections are stored on the note per model
 * (sectionContentsByModel[model][section, with the stance if any]); without a stance also in
 * sectionContents.
 */
class NoteSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    val notesStore: NotesStore,
    val archiveStore: ArchiveStore,
    val summaryService: SummaryService,
    val summaryPromptStore: SummaryPromptStore,
    val settings: ProviderSettings,
    val audioPlayer: AudioPlayer,
) : ViewModel() {

    /**
     * Read once when the view model is built, and every note lookup, rename and delete matches
     * against it.
     */
    val noteId: String = savedStateHandle.get<String>("noteId") ?: ""

    val notesState: StateFlow<List<VoiceNote>> = notesStore.notes

    /**
     * The full list, including disabled sections; the sub-tab index counts only the enabled ones.
     */
    val sectionsState: StateFlow<List<SummarySection>> = summaryPromptStore.sectionsState

    /** 当前分析立场（说话人）；null 为不代入立场。 */
    val stanceState = MutableStateFlow<String?>(null)

    /** 当前选中的分节下标（只数启用的分节）。 */
    val sectionIndexState = MutableStateFlow(0)

    /**
     * Keyed by tag alone, so while a tag is generating under one stance or model, the same tag
     * cannot start under another.
     */
    private val _generatingState = MutableStateFlow<Set<String>>(emptySet())

    /** 正在生成的分节 tag。 */
    val generatingState: StateFlow<Set<String>> = _generatingState.asStateFlow()

    /** 正在改名的说话人；null 时不显示改名对话框。 */
    val selectedSpeakerState = MutableStateFlow<String?>(null)
    /**
     * The same flow as selectedSpeakerState; ClickHandler reads it to know which speaker to
     * rename.
     */
    val renamingSpeakerState: StateFlow<String?> get() = selectedSpeakerState

    private val _exportState = MutableStateFlow(false)
    val exportState: StateFlow<Boolean> = _exportState.asStateFlow()

    /**
     * The first note with this id, or null; callers return early on null.
     */
    fun findNote(notes: List<VoiceNote>): VoiceNote? = notes.firstOrNull { it.id == noteId }

    // ── AI 总结 ─────────────────────────────────────────────────────

    fun appendStance(tag: String, stance: String?): String = Companion.appendStance(tag, stance)

    /**
     * Only moves the selection and never starts a generation; the index is checked against the
     * enabled sections only in changeStance.
     */
    fun changeSubTab(index: Int) {
        sectionIndexState.value = index
    }

    /** 换立场后，当前分节在新立场下还没有内容时生成它。 */
    fun changeStance(stance: String?) {
        // Picking the stance already chosen does nothing, so it never triggers a generation.
        if (stanceState.value == stance) return
        stanceState.value = stance
        // The index counts enabled sections only. For example, with [A on, B off, C on], index 1
        // is C.
        val enabled = sectionsState.value.filter { it.isEnabled }
        val index = sectionIndexState.value
        if (index >= 0 && index < enabled.size) {
            // force is false, so content already stored under the new stance is kept.
            toggleSummary(enabled[index].tag, false)
        }
    }

    fun changeModel(provider: LlmProvider) {
        // Compared by identity; setProvider runs only for a different instance.
        if (settings.providerState.value !== provider) settings.setProvider(provider)
    }

    /** 重新生成一个分节。 */
    fun generateSection(tag: String) = toggleSummary(tag, true)

    /**
     * Generates the section from the note's transcript under the current stance and model, and
     * stores the reply on the note. Without [force], a section that already has content is left
     * as it is; a section already being generated is not started twice.
     */
    fun toggleSummary(tag: String, force: Boolean) {
        val note = findNote(notesState.value) ?: return
        val section = sectionsState.value.firstOrNull { it.tag == tag } ?: return
        val stance = stanceState.value
        val model = settings.providerState.value.id
        if (!force) {
            // The lookup is model map, then key. For tag "risk" under stance "buyer" the key is
            // "risk@buyer". The flat sectionContents is a fallback only when there is no stance.
            val existing = note.sectionContentsByModel?.get(model)?.get(appendStance(tag, stance))
                ?: if (stance == null) note.sectionContents?.get(tag) else null
            // An empty stored string counts as missing, so the section is generated again.
            if (!existing.isNullOrEmpty()) return
        }
        // Checked after the force branch, so even a forced regenerate never runs twice at once.
        if (tag in _generatingState.value) return
        // The tag is added before launching, so a second call made before the coroutine starts is
        // already rejected.
        _generatingState.update { it + tag }
        viewModelScope.launch {
            try {
                // Uses the transcript of the note as it was when the call was made.
                when (val result = summaryService.summarize(section, note.transcript, stance)) {
                    is SummaryResult.Success -> notesStore.updateNote(note.id) {
                        // withSection gets the note that updateNote hands in, not the captured
                        // one, so edits made meanwhile are kept.
                        withSection(it, model, tag, stance, result.text)
                    }
                    else -> Log.w("NoteSummaryViewModel", "[Summary] $tag 未生成：$result")
                }
            } finally {
                // Runs also when summarize throws or the scope is cancelled, so the tag never
                // stays marked as generating.
                _generatingState.update { it - tag }
            }
        }
    }

    /** The note with the content stored under its model and stance; without a stance also flat. */
    private fun withSection(note: VoiceNote, model: String, tag: String, stance: String?, content: String): VoiceNote {
        // The map is copied so it can be changed; the note's own map is left as it is.
        val byModel = (note.sectionContentsByModel ?: emptyMap()).toMutableMap()
        // Merges into the model's inner map, replacing only this stance key.
        byModel[model] = (byModel[model] ?: emptyMap()) + (appendStance(tag, stance) to content)
        val flat = note.sectionContents ?: emptyMap()
        // The flat map gains the content only without a stance, matching the fallback in
        // toggleSummary.
        return note.copy(
            sectionContents = if (stance == null) flat + (tag to content) else flat,
            sectionContentsByModel = byModel,
        )
    }

    // ── 分节配置 ───────────────────────────────────────────────────

    /** Moves the section by [offset] places (-1 up, 1 down); at either end nothing moves. */
    fun moveSection(offset: Int, id: String) {
        // Works on the raw list, disabled sections included, so offsets count every section.
        val list = summaryPromptStore._sections.value.toMutableList()
        val from = list.indexOfFirst { it.id == id }
        val to = from + offset
        // An unknown id gives from = -1. A move past either end returns; for example, with 3
        // sections, from 2 and offset 1 gives to = 3.
        if (from < 0 || to < 0 || to >= list.size) return
        // For ±1 moves, removing first and then inserting at to leaves the section exactly one
        // place over.
        list.add(to, list.removeAt(from))
        summaryPromptStore._sections.value = list
        summaryPromptStore.saveSections()
    }

    fun moveSectionUp(section: SummarySection) = SummaryDeleteAction(this, section, 0)()

    fun moveSectionDown(section: SummarySection) = SummaryDeleteAction(this, section, 1)()

    /** 删除自定义分节；内置分节不删。 */
    fun deleteSection(section: SummarySection) = SummaryDeleteAction(this, section, 2)()

    fun setSectionEnabled(section: SummarySection, enabled: Boolean) =
        editSection(section.id) { it.copy(isEnabled = enabled) }

    /**
     * Matched by id, so the section's tag can be renamed here.
     */
    fun updateSection(section: SummarySection, name: String, prompt: String) =
        editSection(section.id) { it.copy(tag = name, prompt = prompt) }

    /** 添加自定义分节（名称与提示词都不能为空）。 */
    fun addSection(name: String, prompt: String) = NewSectionAction(this, mutableStateOf(true))(name, prompt)

    /** 恢复默认分节。 */
    fun resetSections() {
        // Replaces the whole list, so custom sections are dropped along with any reordering.
        summaryPromptStore._sections.value = SummarySection.presets
        summaryPromptStore.saveSections()
    }

    private fun editSection(id: String, transform: (SummarySection) -> SummarySection) {
        // An id with no match leaves the list unchanged, but it is still saved.
        summaryPromptStore._sections.update { list -> list.map { if (it.id == id) transform(it) else it } }
        summaryPromptStore.saveSections()
    }

    // ── 播放 ───────────────────────────────────────────────────────

    /** 播放中则暂停；否则从当前位置播放该笔记的录音。 */
    fun togglePlayback(context: Context, note: VoiceNote, currentSeconds: Double, totalSeconds: Double, isPlaying: Boolean) =
        PlayVoiceAction(this, context, note, currentSeconds, totalSeconds, mutableStateOf(isPlaying))()

    fun seekTo(seconds: Double) = audioPlayer.seekTo(seconds)

    // ── 说话人改名 ─────────────────────────────────────────────────

    fun startRenameSpeaker(name: String) {
        selectedSpeakerState.value = name
    }

    fun cancelRenameSpeaker() {
        selectedSpeakerState.value = null
    }

    /** 该录音中所有「oldName」一并替换为新名称：分段的说话人和原文里的【oldName】标记。 */
    fun renameSpeaker(oldName: String, newName: String) {
        // A name made only of whitespace trims to empty and is rejected.
        val name = newName.trim()
        // Closes the dialog before checking the name, so rejected input closes it too.
        selectedSpeakerState.value = null
        if (name.isEmpty() || name == oldName) return
        // Speakers are matched by exact equality. The transcript replaces every 【oldName】 marker,
        // and text without the brackets is left alone.
        notesStore.updateNote(noteId) { note ->
            note.copy(
                transcript = note.transcript.replace("【$oldName】", "【$name】"),
                segments = note.segments?.map { if (it.speaker == oldName) it.copy(speaker = name) else it },
            )
        }
    }

    // ── 导出与删除 ─────────────────────────────────────────────────

    /** 把标题与原文导出为文本文件（应用的文档目录），完成后提示保存位置。 */
    fun exportNote(context: Context, note: VoiceNote) {
        // A second tap while an export runs is ignored.
        if (_exportState.value) return
        _exportState.value = true
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // Falls back to internal storage when the external documents directory is
                    // unavailable (null).
                    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: File(context.filesDir, "exports")
                    dir.mkdirs()
                    // Characters that are not allowed in file names become "_"; for example,
                    // "a/b:c" becomes "a_b_c". A blank title gets a default name.
                    val safeTitle = note.title.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { "未命名录音" }
                    // writeText replaces the contents of a file with the same name, so a later
                    // export of an equal title overwrites the earlier one.
                    File(dir, "$safeTitle.txt").apply { writeText("${note.title}\n\n${note.transcript}\n") }
                }
            }
            // Cleared whether the export worked or failed, because runCatching holds the failure
            // instead of throwing.
            _exportState.value = false
            val message = result.fold({ "已导出到 ${it.absolutePath}" }, { "导出失败：${it.message}" })
            // Shown after withContext returns, back on viewModelScope's dispatcher.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun deleteCurrentNote() {
        // Deletes by writing back the whole list without this note.
        notesStore.replaceNotes(notesStore.notes.value.filterNot { it.id == noteId })
    }

    /** Leaving the note stops its playback. */
    override fun onCleared() {
        // The player is a constructor dependency; reset stops this note's playback when the
        // screen's view model goes away.
        audioPlayer.reset()
    }

    /**
     * A blank stance counts as none, so "risk" with stance " " maps to "risk". The flat fallback
     * in toggleSummary checks only for null.
     */
    companion object {
        /** 分节内容的键：立场为空时就是分节 tag，否则为「tag@立场」。 */
        fun appendStance(tag: String, stance: String?): String =
            if (stance.isNullOrBlank()) tag else "$tag@$stance"
    }
}
