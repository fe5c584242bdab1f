// Facades: the names the DI code gives okhttp3.HttpUrl.Companion.get (WebAddressParser) and
// okhttp3.MediaType.Companion.get (ContentTypes).
package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object WebAddressParser {
    fun parse(url: String): HttpUrl = url.toHttpUrl()
}

object ContentTypes {
    fun parse(type: String): MediaType = type.toMediaType()
}
