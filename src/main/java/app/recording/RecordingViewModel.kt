package app.recording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asr.DashScopeClient
import app.asr.TranscribeSession
import app.audio.AudioRecorder
import app.membership.MembershipStore
import app.voice.transcribeNote
import com.selrivel.deal.data.model.TranscriptionStatus
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notes.NotesStore
import summary.SummaryService

/**
 * 录音页 ViewModel：录音（暂停 / 继续为分段）、录音时的实时转写、停止后生成笔记并上传转写与总结。
 *
 * The graph builds it from the recorder (id 28), the realtime session (id 29), the file
 * transcription client (id 24), the summary service (id 13), the membership store and the notes
 * store.
 */
class RecordingViewModel(
    val recorder: AudioRecorder,
    val realtimeAsr: TranscribeSession,
    val dashScope: DashScopeClient,
    val summary: SummaryService,
    val membershipStore: MembershipStore,
    val notesStore: NotesStore,
) : ViewModel() {

    /** The live transcript; a new note starts with it as its content. */
    val asrState: StateFlow<String> = realtimeAsr.transcript

    val state get() = recorder.state
    val level get() = recorder.level
    val amplitudes get() = recorder.amplitudes
    val playTime get() = recorder.playTimeState

    /** Streams the recording to the realtime session. */
    var sessionJob: Job? = null

    /** Bytes of the current segment already streamed; audio starts past the 44-byte WAV header. */
    var sentBytes = 44L

    /** Uploads outlive the screen: a note keeps transcribing after the user leaves. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Waits for the membership, starts recording and the realtime transcript, and streams the
     * recording to it.
     */
    suspend fun startRealtimeSession() {
        RecorderStartWaiter(this).await()
        sentBytes = 44L
        if (!recorder.start()) return
        realtimeAsr.start()
        sessionJob = viewModelScope.launch(Dispatchers.IO) { AudioChunkPoller(this@RecordingViewModel).poll(this) }
    }

    fun start() {
        viewModelScope.launch(Dispatchers.IO) { startRealtimeSession() }
    }

    fun pause() {
        viewModelScope.launch(Dispatchers.IO) { recorder.pause() }
    }

    /** Continues in a new segment, streamed from its start. */
    fun resume() {
        viewModelScope.launch(Dispatchers.IO) {
            sentBytes = 44L
            recorder.resume()
        }
    }

    /** Ends the recording; [onDone] gets the id of the new note. */
    fun stop(onDone: (String) -> Unit) {
        viewModelScope.launch { TranscriptionFinishJob(this@RecordingViewModel, onDone).run() }
    }

    /**
     * Transcribes the recording into the note, summarises it and marks it done (or failed); a done
     * note is then titled from its transcript.
     */
    suspend fun uploadAndSummarize(noteId: String, file: File, durationSeconds: Double) {
        transcribeNote(notesStore, dashScope, summary, noteId, file, durationSeconds)
        val note = notesStore.notes.value.find { it.id == noteId } ?: return
        if (note.status != TranscriptionStatus.done) return
        val title = summary.generateTitle(note.transcript)
        notesStore.updateNote(noteId) { it.copy(title = title) }
    }
}
