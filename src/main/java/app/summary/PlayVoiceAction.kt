package app.summary

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selrivel.deal.data.model.VoiceNote
import app.audio.PlayerListener
import java.io.File
import kotlinx.coroutines.launch

internal class PlayVoiceAction(
    private val viewModel: NoteSummaryViewModel,
    private val context: Context,
    private val voiceNote: VoiceNote,
    private val startTime: Double,
    private val endTime: Double,
    private val visibleState: MutableState<Boolean>
) {

    operator fun invoke() {
        val player = viewModel.audioPlayer
        // The visible flag acts as a toggle: true stops playback, false starts it.
        if (visibleState.value) {
            // Stop playback: pause and clear the playing state.
            player.exoPlayer?.pause()
            player._playingState.value = false
            // Cancel polling.
            player.positionJob?.cancel()
        } else {
            // Use VoiceNote.audioFileName to locate the file under filesDir/audio/ for playback.
            val audioFile = File(File(context.filesDir, "audio"), voiceNote.audioFileName)
                .takeIf { it.exists() }
            // Clamping start to the earlier time means reversed bounds, such as 12.0 to 5.0, start
            // at 5.0.
            if (audioFile != null && audioFile.exists()) {
                // Start from the earlier of the two times.
                val start = if (startTime > endTime) endTime else startTime

                val uri = Uri.fromFile(audioFile)
                // The previous player is reset before a new one is built, so two files never play
                // at once.
                player.reset()

                // A new player for the file; the listener receives the start offset.
                val exoPlayer = ExoPlayer.Builder(player.context).build()
                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                // The listener applies the start offset, since playback begins from the file's
                // start.
                exoPlayer.addListener(PlayerListener(exoPlayer, player, start))
                exoPlayer.prepare()
                exoPlayer.play()
                // Stored so later stop and seek calls act on this new instance.
                player.exoPlayer = exoPlayer

                // Restart position polling.
                player.positionJob?.cancel()
                player.positionJob = player.scope.launch {
                    player.pollPosition()
                }
            } else {
                // A missing file only shows a toast; the playing state is left unchanged.
                Toast.makeText(context, "未找到音频文件", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
