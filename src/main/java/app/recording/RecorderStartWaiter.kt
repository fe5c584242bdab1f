/*
 * Suspends until the owner's membership store has finished its await.
 */
package app.recording

internal class RecorderStartWaiter(private val owner: RecordingViewModel) {
	suspend fun await() {
		owner.membershipStore.await()
	}
}
