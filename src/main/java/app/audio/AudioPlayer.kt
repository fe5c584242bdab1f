/*
 * Holds the state of one ExoPlayer as flows: playing flag, position and duration in seconds, and
 * the played fraction. The private mutable flows are written by PlayerListener and
 * runPositionPolling, and the read-only views are exposed for observers. This class never assigns
 * exoPlayer or positionJob, it only clears them. seekTo updates position and progress at once
 * instead of waiting for the next poll. release frees the player, and reset also returns every
 * flow to its start value.
 */
package app.audio

import android.content.Context
import androidx.media3.exoplayer.ExoPlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioPlayer(val context: Context) {

	private companion object

	var exoPlayer: ExoPlayerImpl? = null
	var positionJob: Job? = null

	val _playingState = MutableStateFlow(false)
	val isPlaying = _playingState.asStateFlow()

	val _positionState = MutableStateFlow(0.0)
	val position = _positionState.asStateFlow()

	val _durationState = MutableStateFlow(0.0)
	val duration = _durationState.asStateFlow()

	/** The fraction played, 0..1. */
	val _progressState = MutableStateFlow(0.0)

	/**
	 * Runs on the main thread with a SupervisorJob, so one failing child does not cancel the
	 * others.
	 */
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	fun seekTo(seconds: Double) {
		val player = exoPlayer ?: return
		// Converts seconds to milliseconds, so 2.5 becomes 2500.
		player.seekTo((seconds * 1000).toLong())
		_positionState.value = seconds
		val dur = _durationState.value
		// A zero duration means it is not yet known, so progress stays 0 instead of dividing by
		// zero.
		_progressState.value = if (dur > 0) seconds / dur else 0.0
	}

	fun reset() {
		release()
		_positionState.value = 0.0
		_progressState.value = 0.0
		_durationState.value = 0.0
		_playingState.value = false
	}

	fun release() {
		positionJob?.cancel()
		exoPlayer?.release()
		// With the player null, seekTo does nothing and the polling loop exits at its next check.
		exoPlayer = null
	}

	/** Polls position and playing state until playback ends or the player is released. */
	suspend fun pollPosition() = kotlinx.coroutines.coroutineScope { runPositionPolling(this@AudioPlayer) }
}
