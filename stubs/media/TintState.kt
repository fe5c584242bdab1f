/*
 * Stand-in for media.TintState = media3's TrackGroupArray (unserved), the type of the track-info slots of
 * app/nav/BackgroundTintHelper's storage form (media3 MappedTrackInfo merged into it); no member is called.
 */
package media

class TintState
