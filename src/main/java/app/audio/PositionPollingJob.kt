/*
 * Samples the ExoPlayer every 100 ms and copies position, progress and the playing flag into
 * AudioPlayer. The loop stops when the scope is cancelled, when the player becomes null, or when
 * playback reaches the ended state.
 */
package app.audio

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runPositionPolling(player: AudioPlayer) {
    while (isActive) {
        val p = player.exoPlayer ?: break
        // 4: ended
        if (p.playbackState == Player.STATE_ENDED) {
            player._playingState.value = false
            break
        }
        // Converts milliseconds to seconds, so 4250 ms gives 4.25. Negative positions are clamped
        // to 0.
        val seconds = (p.currentPosition / 1000.0).coerceAtLeast(0.0)
        player._positionState.value = seconds
        val dur = player._durationState.value
        player._progressState.value = if (dur > 0) seconds / dur else 0.0
        // 3: ready; 0: playback not suppressed
        player._playingState.value = p.playbackState == Player.STATE_READY && p.playWhenReady
            && p.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
        // The 100 ms delay sets how often the position flow updates.
        delay(100)
    }
}
