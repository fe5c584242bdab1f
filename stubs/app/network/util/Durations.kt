// Facade: app.network.util.Durations.check is okhttp3.internal.Util's checkDuration(name, duration, unit) (milliseconds as Int).
package app.network.util

import java.util.concurrent.TimeUnit

object Durations {
    @JvmStatic
    fun check(name: String, duration: Long, unit: TimeUnit): Int = okhttp3.internal.checkDuration(name, duration, unit)
}
