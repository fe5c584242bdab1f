package app.asr

import app.docs.api.ApiException

/**
 * DashScope refused or garbled a transcription request (submit, poll or result); the message
 * carries the status and the start of the reply.
 */
class ApiError(message: String) : ApiException(message)
