package app.voice

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioContextHolder
import com.selrivel.deal.data.model.TranscriptionStatus
import com.selrivel.deal.data.model.VoiceNote
import app.asr.DashScopeClient
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notes.NotesStore
import summary.SummaryService

/**
 * 语音笔记 ViewModel — 封装音频导入、转录、AI总结、笔记状态管理。
 */
class NotesViewModel(
    val context: Context,
    val notesStore: NotesStore,
    val audioImporter: AudioContextHolder,
    val dashScope: DashScopeClient,
    val summary: SummaryService,
) : ViewModel() {

    /**
     * This is the store's flow exposed directly, so the UI sees every store update.
     */
    val notes: StateFlow<List<VoiceNote>> = notesStore.notes

    /** 导入音频文件 */
    fun importAudio(uri: Uri, onResult: (Boolean) -> Unit) {
        // Runs in viewModelScope, so the import is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            importAudioFile(uri, onResult)
        }
    }

    /** 重试转写：找到笔记和它的音频后重新开始转写，结果以一句提示交给 onMessage。 */
    fun lookupNote(noteId: String, onMessage: (String) -> Unit) {
        viewModelScope.launch {
            retryTranscription(noteId) { started ->
                onMessage(if (started) "已重新开始转写" else "找不到该录音的音频文件")
            }
        }
    }

    /** Transcribes the file, stores transcript and summary, then marks the note done; any failure is stored on the note. */
    suspend fun transcribeFile(noteId: String, file: File, duration: Double) =
        transcribeNote(notesStore, dashScope, summary, noteId, file, duration)
}

/**
 * Transcribes [file] into note [noteId], stores transcript and summary, then marks the note done; any
 * failure is stored on the note. The notes list (import, retry) and the recorder both end here.
 */
suspend fun transcribeNote(
    notesStore: NotesStore,
    dashScope: DashScopeClient,
    summary: SummaryService,
    noteId: String,
    file: File,
    duration: Double,
) {
    try {
        val bytes = file.readBytes()
        // Reads the whole file into memory before sending it.
        val result = dashScope.transcribeWithRetry(bytes, duration, 2)
        val text = result.text
        // The transcript is saved before summarizing, so it is kept even if summarizing fails.
        notesStore.updateNote(noteId) { it.copy(transcript = text, segments = result.segments) }
        val summaryText = summary.summarize(text)
        notesStore.updateNote(noteId) { it.copy(summary = summaryText) }
        // The note is marked done only after both the transcript and the summary are stored.
        notesStore.updateNote(noteId, VoiceNoteStatusUpdater(0))
    } catch (e: Throwable) {
        // Any error from reading, transcribing or summarizing ends here. The note is marked
        // failed and the exception message is stored, so it can be retried; a cancellation then
        // goes on to the caller.
        notesStore.updateNote(noteId) {
            it.copy(status = TranscriptionStatus.failed, errorMessage = e.message)
        }
        if (e is CancellationException) throw e
    }
}
