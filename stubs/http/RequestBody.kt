// Facade: the name the app's sources give okhttp3.RequestBody, for its Companion (create, toRequestBody).
package http

import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody as okhttpToRequestBody

abstract class RequestBody : okhttp3.RequestBody() {
    companion object {
        fun create(content: String, contentType: MediaType?): okhttp3.RequestBody =
            content.okhttpToRequestBody(contentType)

        fun ByteArray.toRequestBody(contentType: MediaType? = null): okhttp3.RequestBody =
            okhttpToRequestBody(contentType)
    }
}
