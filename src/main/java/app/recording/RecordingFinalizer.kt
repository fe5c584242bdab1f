package app.recording

import app.audio.RecorderState
import com.selrivel.deal.service.audio.RecordingForegroundService
import java.io.File
import java.io.RandomAccessFile
import wav.updateWavHeader
import wav.writeWavHeader

internal class RecordingFinalizer(private val owner: RecordingViewModel) {
	/**
	 * Returns the merged file paired with its duration in seconds (16-bit mono samples past the
	 * 44-byte header), or null when no segment held audio.
	 */
	suspend fun finalizeRecording(): Pair<File, Double>? {
		val audio = owner.recorder
		val rate = audio.sampleRate
		audio.stop()
		audio.job?.cancel()
		RecordingForegroundService.stop(audio.context)

		val segments = audio.segments
		var output: File? = null
		if (segments.isNotEmpty()) {
			val merged = audio.mergedFile()
			val sampleRate = audio.sampleRate

			// Merge WAV segments under one new header, stripping each segment's 44-byte header.
			val wavSegments = segments.filter { it.exists() && it.length() > 44 }
			if (wavSegments.isNotEmpty()) {
				// Only a merge that is written is returned.
				output = merged
				// A single segment keeps its own header, which is only refreshed.
				if (wavSegments.size == 1) {
					wavSegments[0].copyTo(merged, overwrite = true)
					merged.updateWavHeader()
				} else {
					// Compute total PCM data size across all segments (each minus its 44-byte header).
					var totalPcmSize = 0
					for (seg in wavSegments) {
						totalPcmSize += (seg.length() - 44).toInt()
					}
					merged.let { RandomAccessFile(it, "rw") }.use { out ->
						out.setLength(0)
						writeWavHeader(out, totalPcmSize, sampleRate)
						val buf = ByteArray(8192)
						for (seg in wavSegments) {
							seg.inputStream().use { input ->
								input.skip(44) // skip this segment's 44-byte header
								while (true) {
									val n = input.read(buf)
									if (n <= 0) break
									out.write(buf, 0, n)
								}
							}
						}
					}
				}
			}
			// Segments are deleted even when none were usable WAV files; then no file is returned.
			segments.forEach { it.delete() }
		}

		// Recorder state is reset on every path, including when nothing was recorded.
		segments.clear()
		audio.outputFile = null
		audio.paused = false
		audio.sampleRate = 16000
		audio.stateFlow.value = RecorderState.Idle
		audio.level.value = 0.0
		audio.amplitudes.value = List(30) { 0.05f }

		return output?.let { Pair(it, (it.length() - 44).coerceAtLeast(0L) / (2.0 * rate)) }
	}
}
