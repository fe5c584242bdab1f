package app.recording

import app.audio.RecorderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.RandomAccessFile

internal class AudioChunkPoller(private val viewModel: RecordingViewModel) {
	/**
	 * Waits up to about five seconds for the ASR connection, then streams new recorder bytes in
	 * chunks of at most 64 KB until the scope ends.
	 */
	suspend fun poll(scope: CoroutineScope) {
		// Wait for ASR connected (with timeout)
		for (i in 0 until 50) {
			if (!viewModel.realtimeAsr.connected.value) delay(100)
		}
		// If the connection never came up, nothing is streamed at all.
		if (!viewModel.realtimeAsr.connected.value) return

		while (scope.isActive) {
			delay(100)
			if (viewModel.recorder.state.value == RecorderState.Recording) {
				val file = viewModel.recorder.outputFile
				if (file != null && file.exists()) {
					val currentSize = file.length()
					// sentBytes is the read offset in the current segment (it starts past the
					// 44-byte WAV header); each successful read advances it by the bytes read.
					if (currentSize > viewModel.sentBytes) {
						val chunkSize = minOf((currentSize - viewModel.sentBytes).toInt(), 64 * 1024)
						if (chunkSize > 0) {
							val bytes = ByteArray(chunkSize)
							RandomAccessFile(file, "r").use { raf ->
								raf.seek(viewModel.sentBytes)
								val read = raf.read(bytes, 0, chunkSize)
								if (read > 0) {
									viewModel.realtimeAsr.sendAudio(bytes.copyOf(read))
									viewModel.sentBytes += read
								}
							}
						}
					}
				}
			}
		}
	}
}
