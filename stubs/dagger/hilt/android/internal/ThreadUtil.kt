/*
 * Stand-in for hilt-android's dagger.hilt.android.internal.ThreadUtil (it takes the unpacked class's place:
 * the build compiles it after the AAR's classes are unzipped). Hilt clears a view model's retained lifecycle
 * on "the main thread"; here a navigation entry's view models are cleared by Compose on the AWT event thread
 * while Android's main looper (Robolectric) is the test thread. On Android both are one main thread; here
 * either thread is it, as in androidx.lifecycle.MainDispatcherChecker's stand-in.
 */
package dagger.hilt.android.internal

import android.os.Looper
import java.awt.EventQueue

object ThreadUtil {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().isCurrentThread || EventQueue.isDispatchThread()

    @JvmStatic
    fun ensureMainThread() = check(isMainThread()) { "Must be called on the Main thread." }
}
