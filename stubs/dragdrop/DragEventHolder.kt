/*
 * Stand-in for the Android compose-ui DragAndDropEvent that dragdrop/ calls DragEventHolder: the platform
 * DragEvent it wraps (the desktop jar's event wraps an AWT one).
 */
package dragdrop

import android.view.DragEvent

class DragEventHolder(val event: DragEvent)
