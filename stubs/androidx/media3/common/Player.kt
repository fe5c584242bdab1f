// Stand-in for androidx.media3.common (media3 is not served here): Player's state constants and its
// Listener, PlaybackException and MediaItem, with the members the app calls. ExoPlayerImpl does the
// playing through android.media.MediaPlayer.
package androidx.media3.common

import android.net.Uri

interface Player {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlayerError(error: PlaybackException) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val PLAYBACK_SUPPRESSION_REASON_NONE = 0
    }
}

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {
    companion object {
        const val ERROR_CODE_UNSPECIFIED = 1000
    }
}

class MediaItem private constructor(val uri: Uri) {
    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): MediaItem = MediaItem(uri)
    }
}
