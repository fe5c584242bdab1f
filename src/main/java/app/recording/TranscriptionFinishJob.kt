/*
 * Ends a live session by stopping its job, finishing and releasing the streaming ASR, and
 * finalizing the recording. It then stores a new note, starts that note's upload in the background
 * and reports the note's id.
 */
package app.recording

import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class TranscriptionFinishJob(
	private val manager: RecordingViewModel,
	private val callback: (String) -> Unit,
) {
	suspend fun run() {
		manager.sessionJob?.cancel()
		manager.sessionJob = null

		// Send finish-task and release ASR
		val asr = manager.realtimeAsr
		// The finish-task frame goes out only when a socket exists, but release runs either way.
		asr.socket?.let {
			val finishFrame = buildJsonObject {
				put("header", buildJsonObject {
					put("action", "finish-task")
					put("task_id", asr.taskId)
					put("streaming", "duplex")
				})
				put("payload", buildJsonObject {
					put("input", buildJsonObject {})
				})
			}
			it.send(finishFrame.toString())
		}
		asr.release()

		// Merging segments is blocking file work, hence the IO dispatcher; a null result means no
		// audio, so no note is stored and the callback never runs.
		val (file, duration) = withContext(Dispatchers.IO) {
			RecordingFinalizer(manager).finalizeRecording()
		} ?: return

		val device = manager.asrState.value
		val note = VoiceNote(
			durationSeconds = duration,
			device = device,
			audioFileName = file.name,
			provider = manager.notesStore.provider
		)
		manager.notesStore.addNote(note)

		// Launch returns at once, so the callback below fires before the upload finishes.
		manager.scope.launch {
			NoteTranscriptionJob(
				manager = manager,
				note = note,
				file = file,
				durationSeconds = duration,
			).run()
		}

		callback(note.id)
	}
}
