/* Facade: F6.b_2 is okhttp3.internal.Util (_UtilJvmKt); c closeQuietly(closeable). */
@file:Suppress("ClassName")

package F6

import okhttp3.internal.closeQuietly
import java.io.Closeable

object b_2 {
    @JvmStatic
    fun c(closeable: Closeable) = closeable.closeQuietly()
}
