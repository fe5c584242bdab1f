/*
 * Stand-in for lifecycle-runtime-desktop's internal androidx.lifecycle.MainDispatcherChecker (it takes the
 * jar's place: the build's classes come first on the class path). The desktop one takes the main thread to
 * be Dispatchers.Main's, found by blocking on it; here Dispatchers.Main is Android's main looper (Robolectric)
 * while Compose runs on the AWT event thread, so a navigation entry's lifecycle, moved by Compose, would wait
 * on a looper that waits on Compose. On Android both are one main thread; here either thread is it.
 */
package androidx.lifecycle

import android.os.Looper
import java.awt.EventQueue

object MainDispatcherChecker {
    fun isMainDispatcherThread(): Boolean = Looper.getMainLooper().isCurrentThread || EventQueue.isDispatchThread()
}
