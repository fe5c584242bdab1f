/*
 * Stand-in for the Android compose-ui DragAndDropEvent that dragdrop/ calls DragEventHolder: the platform
 * DragEvent it wraps (the desktop jar's event wraps an AWT one). The app's own app.component.DragEventHolder is an
 * unrelated class (the transcription WebSocket listener), so dragdrop/ uses this one from its own package.
 */
package dragdrop

import android.view.DragEvent

class DragEventHolder(val event: DragEvent)
