// Facades: the names the audio player gives androidx.media3.common.Player.Listener (PlayerEventListener)
// and androidx.media3.common.PlaybackException (PlayerException); stand-ins in stubs/androidx/media3.
package media

typealias PlayerEventListener = androidx.media3.common.Player.Listener
typealias PlayerException = androidx.media3.common.PlaybackException
