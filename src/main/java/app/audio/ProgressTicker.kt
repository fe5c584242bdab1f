/*
 * Adds one second to the recorder's play time after each full second of waiting, until the scope
 * is cancelled.
 */
package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Progress ticker for playTimeState
suspend fun CoroutineScope.runProgressTicker(recorder: AudioRecorder) {
	while (isActive) {
		delay(1000)
		recorder.playTimeState.value += 1.0
	}
}
