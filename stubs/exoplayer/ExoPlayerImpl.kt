// Facade: the name the audio player gives androidx.media3.exoplayer.ExoPlayerImpl (stand-in in stubs/androidx/media3).
package exoplayer

typealias ExoPlayerImpl = androidx.media3.exoplayer.ExoPlayerImpl
