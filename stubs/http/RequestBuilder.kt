// Facade: the name the sources give okhttp3.Request.Builder (also named http.HttpRequestBuilder);
// build() hands back the request under its facade name request.Request.
package http

import okhttp3.Request

class RequestBuilder {
    private val builder = Request.Builder()

    fun url(url: String): RequestBuilder = apply { builder.url(url) }

    fun header(name: String, value: String): RequestBuilder = apply { builder.header(name, value) }

    fun addHeader(name: String, value: String): RequestBuilder = apply { builder.addHeader(name, value) }

    fun get(): RequestBuilder = apply { builder.get() }

    fun method(method: String, body: okhttp3.RequestBody?): RequestBuilder = apply { builder.method(method, body) }

    fun build(): request.Request = request.Request(builder.build())
}
