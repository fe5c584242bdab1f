/*
 * Plays a generated silent WAV through AudioPlayer wired by hand to an ExoPlayer and a
 * PlayerListener. It pumps the main looper to check duration, position polling, seeking, stopping
 * at the end and seeking back after the end. ShadowMediaPlayer is first given the WAV's length, so
 * shadowed playback reports the right duration.
 */
package recording

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.audio.AudioPlayer
import app.audio.PlayerListener
import app.audio.runPositionPolling
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import wav.writeWavHeader

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioPlaybackTest {

    @Test
    fun playsANoteFromItsOffsetSeeksAndStopsAtTheEnd() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(File(context.filesDir, "audio").apply { mkdirs() }, "note.wav")
        // Writes a header for 64000 data bytes followed by 64000 zero bytes. The asserted 2.0 s
        // duration means the header's byte rate is 32000, so 64000 bytes make 2000 ms.
        RandomAccessFile(file, "rw").use { writeWavHeader(it, 64000, 16000); it.write(ByteArray(64000)) }
        val uri = Uri.fromFile(file)
        // The shadow player takes its duration from the data source's info: here the WAV's own.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(wavMillis(file), 0))

        // The player as the graph builds it (id 22), driven the way the note screen's play action does.
        val player = AudioPlayer(context)
        val exo = ExoPlayer.Builder(context).build()
        exo.setMediaItem(MediaItem.fromUri(uri))
        // The listener gets the exo player, the AudioPlayer it updates and a 0.5 s start offset.
        exo.addListener(PlayerListener(exo, player, 0.5))
        exo.prepare()
        exo.play()
        // Assigned the way the note screen's action does, so seekTo and release act on this exo
        // player.
        player.exoPlayer = exo
        // Starts position polling in the player's scope. The job completing is how the test sees
        // polling stop at the end.
        player.positionJob = player.scope.launch { runPositionPolling(player) }

        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(2.0, player.duration.value, 0.0)
        assertTrue(player.isPlaying.value)
        looper.idleFor(Duration.ofMillis(500))
        // Playback starts at 0.5 s and runs for 500 ms, so the position is about 1.0 s. The 0.11
        // tolerance covers the polling step.
        assertEquals(1.0, player.position.value, 0.11)

        player.seekTo(1.5)
        // seekTo updates the position at once, without waiting for a poll.
        assertEquals(1.5, player.position.value, 0.0)
        // From 1.5 s, 700 ms runs past the 2.0 s end, so playback has stopped and the polling job
        // has finished.
        looper.idleFor(Duration.ofMillis(700))
        assertFalse(player.isPlaying.value)
        assertTrue(player.positionJob!!.isCompleted)

        // Seeking back from the end makes the player ready again: it stays where the user sought.
        player.seekTo(1.0)
        looper.idle()
        // ExoPlayer reports milliseconds, so 1.0 s becomes 1000.
        assertEquals(1000L, exo.currentPosition)
        player.release()
    }

    /**
     * Reads the little-endian byte rate at offset 28 and data size at offset 40 of the WAV header,
     * hence reverseBytes. For example, 64000 * 1000 / 32000 = 2000 ms.
     */
    private fun wavMillis(file: File): Int = RandomAccessFile(file, "r").use { raf ->
        raf.seek(28)
        val byteRate = Integer.reverseBytes(raf.readInt())
        raf.seek(40)
        val dataSize = Integer.reverseBytes(raf.readInt())
        (dataSize * 1000L / byteRate).toInt()
    }
}
