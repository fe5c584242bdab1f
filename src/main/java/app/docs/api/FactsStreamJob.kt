package app.docs.api

import http.RequestBuilder
import httpcall.CallImpl
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Streams SSE events from the backend extraction endpoint.
 *
 * @param collector Downstream collector for parsed [ExtractEvent] values.
 * @param api The owning [DocumentApiClient] instance.
 * @param templateId Template identifier.
 * @param sourceText Optional text content.
 * @param payload Optional binary payload bytes.
 * @param facts Optional facts list.
 * @param locale Locale forwarded in the form data.
 * @throws UnauthorizedException if no authentication token is available or on HTTP 401/403.
 * @throws RateLimitedException on HTTP 429 responses.
 * @throws ServerErrorException on other unsuccessful HTTP responses.
 * @throws InvalidResponseException if the response body is missing.
 */
internal suspend fun DocumentApiClient.streamExtract(
    collector: FlowCollector<ExtractEvent>,
    api: DocumentApiClient,
    templateId: String,
    sourceText: String?,
    payload: ByteArray?,
    facts: List<FactAnchor>?,
    locale: String,
) {
    // A missing token is treated as empty and rejected before any request is built.
    val token = api.authTokenStore.getToken().orEmpty()
    if (token.isEmpty()) {
        throw UnauthorizedException.UNAUTHORIZED
    }

    val formData = buildFormData(api, templateId, sourceText, payload, facts, locale)
    val builder = RequestBuilder()
    builder.url("${api.baseUrl}/api/facts/extract")
    builder.addHeader("Accept", "text/event-stream")
    builder.method("POST", formData)
    val request = builder.build()

    val client = api.httpClient.value
    val response = CallImpl(client, request, false).execute()

    // use closes the response on every path, including the error throws below.
    response.use {
        if (!response.b()) {
            // The body text is read before the throw so it can be carried by the exception.
            val responseText = response.w?.string().orEmpty()
            // 401 and 403 both map to the same unauthorized error; 429 keeps the server text for
            // the rate-limit error.
            throw when (response.t) {
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN,
                -> UnauthorizedException.UNAUTHORIZED
                429 -> RateLimitedException(responseText)
                else -> ServerErrorException(response.t, responseText)
            }
        }

        val body = response.w?.source()
            ?: throw InvalidResponseException.INVALID_RESPONSE

        var eventName = ""
        val data = StringBuilder()

        // Lines are grouped into events: "event:" sets the name, "data:" lines join with newlines,
        // a blank line sends the event.
        while (!body.exhausted()) {
            val line = body.readUtf8Line() ?: break
            when {
                line.startsWith("event:") -> {
                    eventName = line.removePrefix("event:").trim()
                }
                line.startsWith("data:") -> {
                    // Newline goes only between data lines, e.g. "a" then "b" becomes "a\nb".
                    if (data.isNotEmpty()) {
                        data.append('\n')
                    }
                    data.append(line.removePrefix("data:").trim())
                }
                line.isEmpty() -> {
                    // A blank line with no pending data is ignored, so repeated blank lines send
                    // nothing.
                    if (data.isNotEmpty()) {
                        val event = parseStreamEvent(api, eventName, data.toString())
                        // Events the parser can't turn into a value return null and are dropped.
                        if (event != null) {
                            collector.emit(event)
                        }
                        data.setLength(0)
                        // The name resets with each sent event so a later event without "event:"
                        // doesn't inherit it.
                        eventName = ""
                    }
                }
                line.startsWith(":") -> {
                    // Comment lines are ignored.
                }
            }
        }

        // Sends a last event that ended without a trailing blank line when the stream closed.
        if (data.isNotEmpty()) {
            val event = parseStreamEvent(api, eventName, data.toString())
            if (event != null) {
                collector.emit(event)
            }
        }
    }
}
