/*
 * Connects a saved-state observer to a RecordingSession's lifecycle. performRestore may run only
 * once, and only while the lifecycle is still INITIALIZED. It runs the onRestore factory before
 * registering the observer.
 */
package app.restore

import graphics.Color
import app.functions.SecureComponentFactory
import savedstate.SavedStateObserver
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import recording.RecordingSession
import java.util.LinkedHashMap

class SavedStateRestarter (
    val owner: RecordingSession,
    val onRestore: SecureComponentFactory,
) {

    private companion object

    var savedBundle: Bundle? = null
    var attached = false
    var restored: Boolean = false

    val registry = Color(22)
    val components = LinkedHashMap<String, Any>()
    var allowRestore = true

    /**
     * Attaches to the [owner]'s lifecycle; only allowed while it is still in its initial state.
     */
	fun performRestore() {
		// Calling this after the owner has moved past INITIALIZED throws IllegalStateException.
		if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
			throw IllegalStateException("Restarter must be created only during owner's initialization stage")
		}
		// A second call throws.
		check(!attached) { "SavedStateRegistry was already attached." }
		// If onRestore throws, attached stays false and no observer is added.
		onRestore.invoke()

		owner.lifecycle.addObserver(SavedStateObserver(1, this))
		attached = true
	}

}
