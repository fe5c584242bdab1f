// Facade: the name the decompiled sources give okhttp3.Request (final, so wrapped); built by http.RequestBuilder.
package request

class Request(@JvmField val request: okhttp3.Request)
