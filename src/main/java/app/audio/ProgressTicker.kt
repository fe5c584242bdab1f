package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Progress ticker for playTimeState
suspend fun CoroutineScope.runProgressTicker(chatService: ChatService) {
	while (isActive) {
		// Waits first, so the first increment comes one second after start; it counts loop ticks,
		// not actual playback time.
		delay(1000)
		chatService.playTimeState.value += 1.0
	}
}
