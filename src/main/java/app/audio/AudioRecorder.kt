package app.audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.selrivel.deal.service.audio.RecordingForegroundService
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wav.updateWavHeader
import wav.writeWavHeader

/**
 * 录音器：从麦克风读取 16 位单声道 PCM，每段录音写成一个 WAV 文件；暂停结束当前段，继续时开始新段，
 * 停止后由 RecordingFinalizer 把各段合并为一个文件。
 */
class AudioRecorder(val context: Context) {

    /** Sample rate of the segments, in Hz. */
    var sampleRate = 16000

    /** The AudioRecord now capturing; a writer stops once its record is no longer this one. */
    @JvmField
    @Volatile
    var activeRecord: AudioRecord? = null

    /** The writer of the current segment. */
    var job: Job? = null

    /** The segment being written. */
    var outputFile: File? = null

    /** Every segment of this recording, in order. */
    val segments = mutableListOf<File>()

    var paused = false

    val stateFlow = MutableStateFlow(RecorderState.Idle)
    val state: StateFlow<RecorderState> = stateFlow.asStateFlow()

    /** Loudness of the latest read, 0..1. */
    val level = MutableStateFlow(0.0)

    /** The last 30 loudness values, for the waveform; quiet reads show as 0.05. */
    val amplitudes = MutableStateFlow(List(30) { 0.05f })

    /** Seconds recorded, counted by the progress ticker. */
    val playTimeState = MutableStateFlow(0.0)

    /**
     * SupervisorJob keeps a failed writer or ticker from cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var tickerJob: Job? = null

    /** Starts a new recording with its first segment; false when the microphone gave no audio. */
    suspend fun start(): Boolean {
        // Clears only the list of the previous recording; no file is deleted here.
        segments.clear()
        playTimeState.value = 0.0
        paused = false
        // The foreground service starts before the microphone opens and stops again if no audio
        // came.
        RecordingForegroundService.start(context)
        val started = startSegment()
        if (!started) RecordingForegroundService.stop(context)
        return started
    }

    /** Ends the current segment; a later [resume] starts the next one. */
    suspend fun pause() {
        // Pausing when not recording, e.g. already paused, does nothing.
        if (stateFlow.value != RecorderState.Recording) return
        // The segment ends before the state turns Paused, so Paused means its header is final.
        endSegment()
        paused = true
        stateFlow.value = RecorderState.Paused
    }

    suspend fun resume(): Boolean {
        // Returns false without starting when not paused; a failed start leaves the state Paused.
        if (stateFlow.value != RecorderState.Paused) return false
        return startSegment()
    }

    /** Ends the current segment, if any; the segments stay for RecordingFinalizer to merge. */
    suspend fun stop() {
        // Stopping while paused ends nothing, since the segment already ended at pause.
        if (stateFlow.value == RecorderState.Recording) endSegment()
    }

    /** The file the segments are merged into, under filesDir/audio where notes keep their audio. */
    fun mergedFile(): File {
        val dir = File(context.filesDir, "audio").apply { mkdirs() }
        return File(dir, "recording_${System.currentTimeMillis()}.wav")
    }

    /** Called by the writers after each read is in the file: updates the level and the waveform. */
    fun onBytesRead(bytes: ByteArray, count: Int) {
        var sum = 0.0
        // Two bytes per sample; an odd trailing byte is ignored.
        val samples = count / 2
        for (i in 0 until samples) {
            // Little-endian: the low byte is masked to 0..255 and the high byte keeps its sign,
            // e.g. 0x00, 0x80 → -32768.
            val sample = (bytes[2 * i].toInt() and 0xFF) or (bytes[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // Full scale is 32768, so a steady ±16384 gives 0.5; an empty read gives 0.
        val rms = if (samples > 0) sqrt(sum / samples) / 32768.0 else 0.0
        level.value = rms
        // Keeps 30 values: the oldest drops and the new one is clamped to 0.05..1, while level
        // stays unclamped.
        amplitudes.value = amplitudes.value.drop(1) + rms.toFloat().coerceIn(0.05f, 1f)
    }

    private suspend fun startSegment(): Boolean = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "recording_segments").apply { mkdirs() }
        // Time plus segment index keeps the names apart within one recording.
        val file = File(dir, "segment_${System.currentTimeMillis()}_${segments.size}.wav")
        // The header is written with zero length; updateWavHeader sets the sizes when the segment
        // ends.
        RandomAccessFile(file, "rw").use { writeWavHeader(it, 0, sampleRate) }
        // Reads of 100 ms keep the level, the live transcript and pausing prompt.
        val buffer = ByteArray(sampleRate / 10 * 2)
        val minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // At 16 kHz the read buffer is 1600 samples, 3200 bytes, so the record's buffer is at
        // least 6400 bytes unless the platform minimum is larger.
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, buffer.size * 2)
        )
        record.startRecording()
        // Set before the probe and the writer run, because a writer stops once its record no
        // longer matches.
        activeRecord = record
        // The first read must arrive within 600 ms; it lands just past the header.
        val probe = FirstReadCoroutine(null, record, this@AudioRecorder, file, buffer)
        @Suppress("UNCHECKED_CAST")
        val heard = (probe as suspend CoroutineScope.() -> Any?).invoke(this) as Boolean
        // No audio: the record is released and the empty segment deleted, so segments never lists
        // it; the state is unchanged.
        if (!heard) {
            activeRecord = null
            record.stop()
            record.release()
            file.delete()
            return@withContext false
        }
        // Added only after the probe heard audio.
        segments.add(file)
        outputFile = file
        paused = false
        stateFlow.value = RecorderState.Recording
        @Suppress("UNCHECKED_CAST")
        job = scope.launch(block = RecordingWriterCoroutine(null, record, this@AudioRecorder, file, buffer)
            as suspend CoroutineScope.() -> Unit)
        tickerJob = scope.launch { runProgressTicker(this@AudioRecorder) }
        true
    }

    private suspend fun endSegment() {
        val record = activeRecord ?: return
        // The ticker stops first, so the recorded seconds stop counting before the writer is
        // waited for.
        tickerJob?.cancel()
        // The writer ends after its current read once this record is no longer the active one.
        activeRecord = null
        // Joined before stop and release, so the writer never reads from a released record.
        job?.join()
        record.stop()
        record.release()
        // The header sizes are fixed only after the last write is done.
        outputFile?.updateWavHeader()
        // The level drops to 0; the waveform keeps its last values.
        level.value = 0.0
    }
}
