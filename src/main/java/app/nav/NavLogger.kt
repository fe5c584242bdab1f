/*
 * Writes info messages to the platform log under the NavController tag.
 */
package app.nav

import android.util.Log

object NavLogger {
    @JvmStatic
    fun logMessage(message: String) {
        Log.i("NavController", message)
    }
}
