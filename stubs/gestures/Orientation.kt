/* Facade: gestures.Orientation is androidx.compose.foundation.gestures.Orientation. */
package gestures

typealias Orientation = androidx.compose.foundation.gestures.Orientation
