// Stand-in for androidx.media3.exoplayer.ExoPlayer and ExoPlayerImpl (media3 is not served here): the
// members the app calls, playing through android.media.MediaPlayer. Listener calls come on the thread
// that built the player, as media3's do on its application looper.
package androidx.media3.exoplayer

import android.content.Context
import android.media.MediaPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.util.concurrent.CopyOnWriteArrayList

interface ExoPlayer : Player {
    class Builder(private val context: Context) {
        fun build(): ExoPlayerImpl = ExoPlayerImpl(context)
    }
}

class ExoPlayerImpl internal constructor(private val context: Context) : ExoPlayer {
    private val mediaPlayer = MediaPlayer()
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private var prepared = false

    var playbackState: Int = Player.STATE_IDLE
        private set
    var playWhenReady: Boolean = false
        private set
    val playbackSuppressionReason: Int get() = Player.PLAYBACK_SUPPRESSION_REASON_NONE
    val isPlaying: Boolean get() = prepared && mediaPlayer.isPlaying

    /** Milliseconds; C.TIME_UNSET until the media is prepared. */
    val duration: Long get() = if (prepared) mediaPlayer.duration.toLong() else TIME_UNSET
    val currentPosition: Long get() = if (prepared) mediaPlayer.currentPosition.toLong() else 0L

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            setState(Player.STATE_READY)
            if (playWhenReady) startPlayback()
        }
        mediaPlayer.setOnCompletionListener {
            listeners.forEach { it.onIsPlayingChanged(false) }
            setState(Player.STATE_ENDED)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            prepared = false
            setState(Player.STATE_IDLE)
            val error = PlaybackException("MediaPlayer error $what/$extra", null, PlaybackException.ERROR_CODE_UNSPECIFIED)
            listeners.forEach { it.onPlayerError(error) }
            true
        }
    }

    fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    /**
     * A second call throws IllegalStateException from MediaPlayer here, unlike media3, which
     * replaces the playlist at any time.
     */
    fun setMediaItem(mediaItem: MediaItem) {
        mediaPlayer.setDataSource(context, mediaItem.uri)
    }

    fun prepare() {
        setState(Player.STATE_BUFFERING)
        mediaPlayer.prepareAsync()
    }

    fun play() {
        // No onPlayWhenReadyChanged call goes to listeners here, unlike media3.
        playWhenReady = true
        if (prepared && playbackState == Player.STATE_READY) startPlayback()
    }

    fun pause() {
        playWhenReady = false
        if (isPlaying) {
            mediaPlayer.pause()
            listeners.forEach { it.onIsPlayingChanged(false) }
        }
    }

    fun seekTo(positionMs: Long) {
        // A seek before preparation is dropped here, while media3 keeps the position and starts
        // playback from it.
        if (!prepared) return
        mediaPlayer.seekTo(positionMs.toInt())
        // Seeking back from the end makes the player ready again, and it plays on if asked to.
        if (playbackState == Player.STATE_ENDED) {
            setState(Player.STATE_READY)
            if (playWhenReady) startPlayback()
        }
    }

    fun release() {
        prepared = false
        playbackState = Player.STATE_IDLE
        mediaPlayer.release()
    }

    private fun startPlayback() {
        mediaPlayer.start()
        listeners.forEach { it.onIsPlayingChanged(true) }
    }

    private fun setState(state: Int) {
        if (playbackState == state) return
        playbackState = state
        listeners.forEach { it.onPlaybackStateChanged(state) }
    }

    private companion object {
        const val TIME_UNSET = Long.MIN_VALUE + 1
    }
}
