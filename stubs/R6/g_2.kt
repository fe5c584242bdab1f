// Facade: R6.g_2 is okhttp3.internal.ws.RealWebSocket, the socket OkHttpClient.newWebSocket returns;
// its minified field g is the socket's private `call`.
package R6

import okhttp3.Call
import okhttp3.internal.ws.RealWebSocket

typealias g_2 = RealWebSocket

val RealWebSocket.g: Call?
    get() = RealWebSocket::class.java.getDeclaredField("call").apply { isAccessible = true }.get(this) as Call?
