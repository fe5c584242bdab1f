/*
 * Forwards ExoPlayer callbacks into AudioPlayer's flows. When the player is ready, it records the
 * duration and applies the start offset once. When playback ends or fails, it clears the playing
 * flag and cancels polling. Playing changes are copied straight through.
 */
package app.audio

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayerImpl

class PlayerListener(val player: ExoPlayerImpl, val audioPlayer: AudioPlayer, val startOffset: Double) : Player.Listener {
    /** The start offset is sought once, on the first ready; later ones (after a seek or buffering) keep the position. */
    private var startApplied = false

    override fun onPlaybackStateChanged(state: Int) {
        // 3: ready
        if (state == Player.STATE_READY) {
            val raw = player.duration
            // A negative duration (unknown) becomes 0. For example, 185000 ms gives 185.0 s.
            val seconds = (if (raw >= 0L) raw else 0L) / 1000.0
            audioPlayer._durationState.value = seconds
            if (startOffset > 0.0 && !startApplied) {
                startApplied = true
                // The offset is capped at a known duration, so an offset of 300 on a 185 s track
                // seeks to 185. With duration 0, the offset is used as given.
                val clamped = if (seconds > 0) startOffset.coerceAtMost(seconds) else startOffset
                player.seekTo((clamped * 1000).toLong())
            }
        }
        // 4: ended
        if (state == Player.STATE_ENDED) {
            audioPlayer._playingState.value = false
            audioPlayer.positionJob?.cancel()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The error is logged only. Playback is marked stopped and polling is cancelled, but the
        // player is not released.
        Log.e("AudioPlayer", "ExoPlayer error: ${error.message}", error)
        audioPlayer._playingState.value = false
        audioPlayer.positionJob?.cancel()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        audioPlayer._playingState.value = isPlaying
    }
}
