// Facade: the name the decompiled sources give okhttp3.internal.connection.RealCall (also named
// http.call.HttpCall); execute() hands back the response under its facade name http.Response.
package call

import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealCall

open class HttpCall(client: OkHttpClient, request: request.Request, forWebSocket: Boolean) {
    private val call = RealCall(client, request.request, forWebSocket)

    fun execute(): http.Response = http.Response(call.execute())
}
